package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R

/**
 * What an app may set for the SDK's Compose screens: their colours and their type. The defaults are
 * the SDK's own look (the legacy theme's colours and its Circular Std fonts).
 */
@Immutable
data class IncodeThemeConfig(
    val colorPalette: IncodeColorPalette = IncodeColorPalette(),
    val typography: Typography = Typography()
) {

    @Immutable
    data class Typography(
        val family: Family = Family(),
        val fontWeight: FontWeights = FontWeights(),
        val letterSpacing: LetterSpacing = LetterSpacing()
    )

    @Immutable
    data class Family(
        val text: FontFamily = circularStd,
        val display: FontFamily = circularStd
    )

    @Immutable
    data class FontWeights(
        val regular: FontWeight = FontWeight.Normal,
        val medium: FontWeight = FontWeight.Medium,
        val bold: FontWeight = FontWeight.Bold,
        val extraBold: FontWeight = FontWeight.ExtraBold
    )

    @Immutable
    data class LetterSpacing(
        val none: TextUnit = 0.sp,
        val medium: TextUnit = 0.15.sp,
        val large: TextUnit = 0.25.sp
    )

    private companion object {
        val circularStd = FontFamily(
            Font(R.font.circular_std_book, FontWeight.Normal),
            Font(R.font.circular_std_bold, FontWeight.Bold)
        )
    }
}
