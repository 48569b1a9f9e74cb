/*
 * Builds the ButtonColors for each button style from the current AppTheme colours. Each factory
 * reads AppTheme.colors, so it must be called from composition, and the result follows whichever
 * theme is current at that point. All five styles share the same disabled content and icon
 * colours. They differ in their backgrounds and borders and in whether the content colour changes
 * on press.
 */
package mqui.compose

import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Pressed content and icon reuse the resting colours, so only the background changes on press; no
 * border is given, so borderColor returns null.
 */
@Composable
internal fun monoButtonColors() = ButtonColors(
        contentColor = AppTheme.colors.primaryButtonContent,
        pressedContentColor = AppTheme.colors.primaryButtonContent,
        disabledContentColor = AppTheme.colors.disabledButtonContent,
        iconColor = AppTheme.colors.primaryButtonIcon,
        pressedIconColor = AppTheme.colors.primaryButtonIcon,
        disabledIconColor = AppTheme.colors.disabledButtonIcon,
        backgroundColor = AppTheme.colors.monoButtonBackground,
        pressedBackgroundColor = AppTheme.colors.monoButtonPressedBackground,
        disabledBackgroundColor = AppTheme.colors.monoButtonDisabledBackground
    )

/**
 * Same content and icon colours as the mono style; only the three backgrounds differ.
 */
@Composable
internal fun primaryButtonColors() = ButtonColors(
        contentColor = AppTheme.colors.primaryButtonContent,
        pressedContentColor = AppTheme.colors.primaryButtonContent,
        disabledContentColor = AppTheme.colors.disabledButtonContent,
        iconColor = AppTheme.colors.primaryButtonIcon,
        pressedIconColor = AppTheme.colors.primaryButtonIcon,
        disabledIconColor = AppTheme.colors.disabledButtonIcon,
        backgroundColor = AppTheme.colors.primaryButtonBackground,
        pressedBackgroundColor = AppTheme.colors.primaryButtonPressedBackground,
        disabledBackgroundColor = AppTheme.colors.primaryButtonDisabledBackground
    )

/**
 * The resting background is transparent and a border is set; pressing fills the background but
 * keeps the content and icon colours.
 */
@Composable
internal fun secondaryButtonColors() = ButtonColors(
        contentColor = AppTheme.colors.secondaryButtonContent,
        pressedContentColor = AppTheme.colors.secondaryButtonContent,
        disabledContentColor = AppTheme.colors.disabledButtonContent,
        iconColor = AppTheme.colors.secondaryButtonIcon,
        pressedIconColor = AppTheme.colors.secondaryButtonIcon,
        disabledIconColor = AppTheme.colors.disabledButtonIcon,
        backgroundColor = AppTheme.colors.transparentBackground,
        pressedBackgroundColor = AppTheme.colors.secondaryButtonPressedBackground,
        disabledBackgroundColor = AppTheme.colors.secondaryButtonDisabledBackground,
        borderColor = AppTheme.colors.secondaryButtonBorder,
        disabledBorderColor = AppTheme.colors.secondaryButtonDisabledBorder
    )

/**
 * Like the secondary style, but the content colour also changes on press, to
 * tertiaryButtonPressedContent.
 */
@Composable
internal fun tertiaryButtonColors() = ButtonColors(
        contentColor = AppTheme.colors.tertiaryButtonContent,
        pressedContentColor = AppTheme.colors.tertiaryButtonPressedContent,
        disabledContentColor = AppTheme.colors.disabledButtonContent,
        iconColor = AppTheme.colors.tertiaryButtonIcon,
        pressedIconColor = AppTheme.colors.tertiaryButtonIcon,
        disabledIconColor = AppTheme.colors.disabledButtonIcon,
        backgroundColor = AppTheme.colors.transparentBackground,
        pressedBackgroundColor = AppTheme.colors.tertiaryButtonPressedBackground,
        disabledBackgroundColor = AppTheme.colors.tertiaryButtonDisabledBackground,
        borderColor = AppTheme.colors.tertiaryButtonBorder,
        disabledBorderColor = AppTheme.colors.tertiaryButtonDisabledBorder
    )

/**
 * Shares the tertiary content and icon colours but keeps every background transparent and sets no
 * border, so a press shows only in the content colour.
 */
@Composable
internal fun textButtonColors() = ButtonColors(
    contentColor = AppTheme.colors.tertiaryButtonContent,
    pressedContentColor = AppTheme.colors.tertiaryButtonPressedContent,
    disabledContentColor = AppTheme.colors.disabledButtonContent,
    iconColor = AppTheme.colors.tertiaryButtonIcon,
    pressedIconColor = AppTheme.colors.tertiaryButtonIcon,
    disabledIconColor = AppTheme.colors.disabledButtonIcon,
    backgroundColor = AppTheme.colors.transparentBackground,
    pressedBackgroundColor = AppTheme.colors.transparentBackground,
    disabledBackgroundColor = AppTheme.colors.transparentBackground
    )
