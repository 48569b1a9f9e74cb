/*
 * Draws a one-line rounded label whose background and text colors come from getPillColor, keyed by
 * MessageTone and Emphasis. MqPill resolves that color pair first and draws nothing when either
 * color is null. Only ToggleSize.M adds vertical padding.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun MqPill(
    label: String,
    modifier: Modifier = Modifier,
    size: ToggleSize = ToggleSize.M,
    emphasis: Emphasis = Emphasis.SUBTLE,
    messageTone: MessageTone = MessageTone.DISABLED
) {
    val spacing = AppTheme.spacing
    // Any size other than M gets 0.dp vertical padding, so the pill is only as tall as its text.
    val paddingVertical = if (size == ToggleSize.M) spacing.medium else 0.dp
    val (backgroundColor, textColor) = messageTone.getPillColor(emphasis)
    // Both colors are null only for INVERSE with non-DEFAULT emphasis; in that case no Box is
    // emitted at all, not even an empty one.
    if (backgroundColor != null && textColor != null) {
        Box(
            modifier = modifier
                .wrapContentWidth()
                .background(
                    color = backgroundColor,
                    shape = AppTheme.shapes.pill
                ),
            contentAlignment = Alignment.Center
        ) {
            // maxLines = 1 with Ellipsis cuts a long label short instead of wrapping it inside the
            // pill.
            Text(
                modifier = Modifier.padding(
                    horizontal = spacing.small,
                    vertical = paddingVertical
                ),
                text = label,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label,
                color = textColor
            )
        }
    }
}

/**
 * Emphasis.DEFAULT picks the solid background, and every other emphasis picks the subtle
 * background with subtleText. DISABLED ignores emphasis. For example, WARNING with SUBTLE gives
 * warningSubtleBackground and subtleText.
 */
@Composable
fun MessageTone.getPillColor(kind: Emphasis): Pair<Color?, Color?> {
    return when (this) {
        // Only the DEFAULT tone uses defaultText on its solid background; INFO, WARNING, NEGATIVE,
        // POSITIVE and INVERSE all use onInfo.
        MessageTone.DEFAULT -> if (kind == Emphasis.DEFAULT) AppTheme.colors.defaultBackground to AppTheme.colors.defaultText else AppTheme.colors.defaultSubtleBackground to AppTheme.colors.subtleText
        MessageTone.INFO -> if (kind == Emphasis.DEFAULT) AppTheme.colors.infoBackground to AppTheme.colors.onInfo else AppTheme.colors.infoSubtleBackground to AppTheme.colors.subtleText
        MessageTone.WARNING -> if (kind == Emphasis.DEFAULT) AppTheme.colors.warningBackground to AppTheme.colors.onInfo else AppTheme.colors.warningSubtleBackground to AppTheme.colors.subtleText
        MessageTone.NEGATIVE -> if (kind == Emphasis.DEFAULT) AppTheme.colors.negativeBackground to AppTheme.colors.onInfo else AppTheme.colors.negativeSubtleBackground to AppTheme.colors.subtleText
        MessageTone.POSITIVE -> if (kind == Emphasis.DEFAULT) AppTheme.colors.positiveBackground to AppTheme.colors.onInfo else AppTheme.colors.positiveSubtleBackground to AppTheme.colors.subtleText
        // INVERSE has no subtle variant, so the null pair makes MqPill draw nothing.
        MessageTone.INVERSE -> if (kind == Emphasis.DEFAULT) AppTheme.colors.inverse to AppTheme.colors.onInfo else null to null
        MessageTone.DISABLED -> AppTheme.colors.disabledBackground to AppTheme.colors.disabledText
    }
}
