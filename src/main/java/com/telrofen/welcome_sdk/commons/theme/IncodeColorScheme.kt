package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The SDK's colours by role, taken from a [IncodeColorPalette]. */
@Immutable
data class IncodeColorScheme(
    val colorPalette: IncodeColorPalette = IncodeColorPalette(),
    val surfacePrimary500: Color = colorPalette.primary500,
    val surfaceSecondary900: Color = colorPalette.secondary900,
    val surfaceNeutralLight: Color = colorPalette.white,
    val surfaceNeutralDark: Color = colorPalette.black,
    val neutral: Color = colorPalette.neutral300,
    val textBodyPrimary: Color = colorPalette.secondary900,
    val textBodySecondary: Color = colorPalette.neutral700,
    val textBodyInvert: Color = colorPalette.white,
    val linkTextDefault: Color = colorPalette.primary500,
    val iconWarning: Color = colorPalette.warning500,
    val positive600: Color = colorPalette.positive600,
    val buttonPrimarySurfaceDefault: Color = colorPalette.primary500,
    val buttonPrimarySurfacePressed: Color = colorPalette.secondary900,
    val buttonPrimarySurfaceDisabled: Color = colorPalette.neutral500
) {

    /** The same colours as Material 3 roles, for the Material components inside the theme. */
    fun toMaterial(): ColorScheme = lightColorScheme(
        primary = buttonPrimarySurfaceDefault,
        onPrimary = textBodyInvert,
        secondary = surfaceSecondary900,
        onSecondary = textBodyInvert,
        background = surfaceNeutralLight,
        onBackground = textBodyPrimary,
        surface = surfaceNeutralLight,
        onSurface = textBodyPrimary,
        onSurfaceVariant = textBodySecondary,
        error = colorPalette.negative500
    )
}
