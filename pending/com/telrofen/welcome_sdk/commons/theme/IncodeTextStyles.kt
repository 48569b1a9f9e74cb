package com.telrofen.welcome_sdk.commons.theme

import d3.k_2
import e1.r3_2
import s2.g0_2

internal data class IncodeTextStyles(
    private val displayLarge: g0_2,
    private val displayMedium: g0_2,
    private val headlineLarge: g0_2,
    val headlineSmall: g0_2,
    val titleBodyInvert: g0_2,
    val titleLarge: g0_2,
    private val titleMedium: g0_2,
    val titleSmall: g0_2,
    val bodyMediumInvert: g0_2,
    val bodyMedium: g0_2,
    val bodyLarge: g0_2,
    val labelLargeLink: g0_2,
    val labelLarge: g0_2,
    private val headlineMedium: g0_2,
    private val subtitle: g0_2,
    val captionRegular: g0_2,
    private val captionBold: g0_2,
    val labelMedium: g0_2,
    private val labelSmallStrong: g0_2,
    val displaySmall: g0_2,
    private val titleSmallStrong: g0_2,
    private val linkRegular: g0_2,
    private val linkBold: g0_2,
    private val linkMedium: g0_2,
    private val linkBoldLarge : g0_2
) {

    fun toTypography(): r3_2 {
        return r3_2(headlineSmall)
    }

    companion object {
        fun create(
            themeConfig: IncodeThemeConfig,
            colorScheme: IncodeColorScheme
        ): IncodeTextStyles {
            val startingTextStyle = g0_2.d.a().copy(
                color = colorScheme.textBodyPrimary,
                fontFamily = themeConfig.typography.family.text
            )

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
            val textAccentLink16 = startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size16,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.none,
                textDecoration = k_2.b.d()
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
            val textSubtitle =  startingTextStyle.copy(
                fontSize = IncodeTypefaceTokens.size18,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.none
            )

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

            val textLinkRegular = startingTextStyle.copy(
                color = colorScheme.linkTextDefault,
                fontSize = IncodeTypefaceTokens.size12,
                fontWeight = themeConfig.typography.fontWeight.regular,
                letterSpacing = themeConfig.typography.letterSpacing.medium,
                textDecoration = k_2.b.d()
            )

            val textLinkBold = startingTextStyle.copy(
                color = colorScheme.linkTextDefault,
                fontSize = IncodeTypefaceTokens.size12,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.medium,
                textDecoration = k_2.b.d()
            )

            val textLinkMedium = startingTextStyle.copy(
                color = colorScheme.linkTextDefault,
                fontSize = IncodeTypefaceTokens.size14,
                fontWeight = themeConfig.typography.fontWeight.medium,
                letterSpacing = themeConfig.typography.letterSpacing.medium,
                textDecoration = k_2.b.d()
            )

            val textLinkBoldLarge = startingTextStyle.copy(
                color = colorScheme.linkTextDefault,
                fontSize = IncodeTypefaceTokens.size14,
                fontWeight = themeConfig.typography.fontWeight.bold,
                letterSpacing = themeConfig.typography.letterSpacing.medium,
                textDecoration = k_2.b.d()
            )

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
