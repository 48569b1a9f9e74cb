/*
 * Builds the SDK's set of Compose text styles from a theme configuration and a color scheme, and
 * turns one of them into a Material 3 Typography. The companion's create first makes one base
 * style carrying the primary body color and the text font family. It then makes every named style
 * as a copy of that base that overrides size, weight and letter spacing and, for some, color, font
 * family or underline. The results are passed by name into the data class, whose public members
 * callers read and whose private ones stay inside it. Colors and fonts are fixed into the styles
 * when create runs, so a changed scheme or config needs a fresh call.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Holds twenty-five TextStyle values, thirteen public and twelve private; as a data class, its
 * equals and hashCode cover all of them, private ones included.
 */
data class IncodeTextStyles(
    private val displayLarge: TextStyle,
    private val displayMedium: TextStyle,
    private val headlineLarge: TextStyle,
    val headlineSmall: TextStyle,
    val titleBodyInvert: TextStyle,
    val titleLarge: TextStyle,
    private val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyMediumInvert: TextStyle,
    val bodyMedium: TextStyle,
    val bodyLarge: TextStyle,
    val labelLargeLink: TextStyle,
    val labelLarge: TextStyle,
    private val headlineMedium: TextStyle,
    val subtitle: TextStyle,
    val captionRegular: TextStyle,
    private val captionBold: TextStyle,
    val labelMedium: TextStyle,
    private val labelSmallStrong: TextStyle,
    val displaySmall: TextStyle,
    private val titleSmallStrong: TextStyle,
    private val linkRegular: TextStyle,
    private val linkBold: TextStyle,
    private val linkMedium: TextStyle,
    private val linkBoldLarge : TextStyle
) {

    /**
     * Builds a Material 3 Typography from headlineSmall alone, so every other Typography role
     * keeps the Material 3 default rather than any style held here.
     */
    fun toTypography(): Typography {
        // The style is passed positionally, so it lands in the Typography constructor's first
        // parameter, displayLarge.
        return Typography(headlineSmall)
    }

    companion object {
        /**
         * Needs both inputs because fonts, weights and spacing come from themeConfig.typography
         * while every color comes from colorScheme; each call makes new TextStyle objects and
         * keeps no state between calls.
         */
        fun create(
            themeConfig: IncodeThemeConfig,
            colorScheme: IncodeColorScheme
        ): IncodeTextStyles {
            // Every style below copies this base, and copy keeps whatever it is not given, so each
            // style inherits textBodyPrimary and the text family unless it names its own. For
            // example, textBody16Secondary swaps only the color to textBodySecondary and still
            // uses the text family.
            val startingTextStyle = TextStyle.Default.copy(
                color = colorScheme.textBodyPrimary,
                fontFamily = themeConfig.typography.family.text
            )

            // Only this style and textDisplayMedium48 switch to the display font family; all the
            // others, textDisplaySmall included, keep the text family from the base.
            val textDisplayLarge80 = (startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size80,
                fontWeight = themeConfig.typography.fontWeight.extraBold,
                fontFamily = themeConfig.typography.family.display,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            ))

            val textDisplayMedium48 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size48,
                fontWeight = themeConfig.typography.fontWeight.extraBold,
                fontFamily = themeConfig.typography.family.display,
                letterSpacing = themeConfig.typography.letterSpacing.none
            )

            val textHeadlineLarge32 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size32,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.large
            )

            val textHeadline24 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size24,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.none
            )

            // Uses textBodyInvert instead of the primary color; it shares size and weight with
            // textHeadline24 but uses large letter spacing where that one uses none.
            val textTitle24Invert = startingTextStyle.copy(
                color = colorScheme.textBodyInvert,
                fontSize = IncodeTypefaceTokens.size24,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.large
            )
            
            val textTitle20 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size20,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )
            val textTitle18 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size18,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )
            val textTitle16 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size16,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )
            // Same size, weight and spacing as textTitle16 and textBody16Secondary; only the color
            // sets these three apart.
            val textBody16Invert = startingTextStyle.copy(
                color = colorScheme.textBodyInvert,
                fontSize = IncodeTypefaceTokens.size16,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )
            val textBody16Secondary = startingTextStyle.copy(
                color = colorScheme.textBodySecondary,
                fontSize = IncodeTypefaceTokens.size16,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )
            val textBody18 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size18,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.none
            )
            // Underlined but, unlike the four link styles further down, keeps the base primary
            // body color instead of linkTextDefault; it is stored as labelLargeLink.
            val textAccentLink16 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size16,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.none,
                textDecoration = TextDecoration.Underline
            )
            val textButton14 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size14,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.none
            )
            val textHeadline26 =  startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size26,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.none
            )
            // Has the same size, weight and spacing as textBody18 and inherits the same color and
            // family, so subtitle and bodyLarge end up as equal but separate TextStyle objects.
            val textSubtitle =  startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size18,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.none
            )

            // textCaption and textCaptionBold differ only in weight; the regular one becomes the
            // public captionRegular while the bold one is stored privately.
            val textCaption =  startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size12,
                fontWeight = themeConfig.typography.fontWeight.regular,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )

            val textCaptionBold =  startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size12,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )

            val textLabelMedium =  startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size14,
                fontWeight = themeConfig.typography.fontWeight.regular,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )

            val textlabelSmallStrong =  startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size14,
                fontWeight = themeConfig.typography.fontWeight.extraBold,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )

            val textDisplaySmall = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size24,
                fontWeight = themeConfig.typography.fontWeight.extraBold,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )

            val textTitleSmallStrong = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size18,
                fontWeight = themeConfig.typography.fontWeight.extraBold,
                letterSpacing = themeConfig.typography.letterSpacing.medium
            )

            // All four link styles replace the color with linkTextDefault and add an underline.
            // They pair two size tokens with two weights: size12 with regular and bold, and size14
            // with medium and bold.
            val textLinkRegular = startingTextStyle.copy(
                color = colorScheme.linkTextDefault,
                fontSize = IncodeTypefaceTokens.size12,
                fontWeight = themeConfig.typography.fontWeight.regular,
                letterSpacing = themeConfig.typography.letterSpacing.medium,
                textDecoration = TextDecoration.Underline
            )

            val textLinkBold = startingTextStyle.copy(
                color = colorScheme.linkTextDefault,
                fontSize = IncodeTypefaceTokens.size12,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.medium,
                textDecoration = TextDecoration.Underline
            )

            val textLinkMedium = startingTextStyle.copy(
                color = colorScheme.linkTextDefault,
                fontSize = IncodeTypefaceTokens.size14,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.medium,
                textDecoration = TextDecoration.Underline
            )

            val textLinkBoldLarge = startingTextStyle.copy(
                color = colorScheme.linkTextDefault,
                fontSize = IncodeTypefaceTokens.size14,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.medium,
                textDecoration = TextDecoration.Underline
            )

            // Named arguments tie each local to its field, so renaming a constructor parameter
            // breaks the build instead of silently swapping styles. The local names do not always
            // match the fields they fill, as with textButton14 going to labelLarge and
            // textBody16Secondary going to bodyMedium.
            return IncodeTextStyles(
                displayLarge = textDisplayLarge80,
                displayMedium = textDisplayMedium48,
                headlineLarge = textHeadlineLarge32,
                headlineSmall = textHeadline24,
                titleBodyInvert = textTitle24Invert,
                titleLarge = textTitle20,
                titleMedium = textTitle18,
                titleSmall = textTitle16,
                bodyMediumInvert = textBody16Invert,
                bodyMedium = textBody16Secondary,
                bodyLarge = textBody18,
                labelLargeLink = textAccentLink16,
                labelLarge = textButton14,
                headlineMedium = textHeadline26,
                subtitle = textSubtitle,
                captionRegular = textCaption,
                captionBold = textCaptionBold,
                labelMedium = textLabelMedium,
                labelSmallStrong = textlabelSmallStrong,
                displaySmall = textDisplaySmall,
                titleSmallStrong = textTitleSmallStrong,
                linkRegular = textLinkRegular,
                linkBold = textLinkBold,
                linkMedium = textLinkMedium,
                linkBoldLarge = textLinkBoldLarge
            )
        }
    }
}
