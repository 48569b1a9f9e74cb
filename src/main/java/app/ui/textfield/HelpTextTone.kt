/*
 * Pairs each help-text tone with an optional alert icon resource and a color lookup. The lookup
 * reads AppTheme, so it can only be called from composable code.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.ui.icons.AlertIcons

/**
 * Represents various style variants for help text
 */
enum class HelpTextTone(
    val iconRes: Int?,
    val colorProvider: @Composable () -> Color,
) {
    /**
     * DEFAULT and DISABLED carry no icon, while INFO, WARNING, ERROR and SUCCESS each use their
     * matching alert icon.
     */
    DEFAULT(
        iconRes = null,
        colorProvider = @Composable {
            AppTheme.colors.helpText
        },
    ),
    INFO(
        iconRes = AlertIcons.info,
        colorProvider = @Composable {
            AppTheme.colors.helpText
        },
    ),
    WARNING(
        iconRes = AlertIcons.warning,
        colorProvider = @Composable {
            AppTheme.colors.helpText
        },
    ),
    ERROR(
        iconRes = AlertIcons.error,
        colorProvider = @Composable {
            AppTheme.colors.helpText
        },
    ),
    SUCCESS(
        iconRes = AlertIcons.success,
        colorProvider = @Composable {
            AppTheme.colors.helpText
        },
    ),
    /**
     * Only DISABLED uses disabledText; every other tone uses helpText, so those tones differ only
     * by icon.
     */
    DISABLED(
        iconRes = null,
        colorProvider = @Composable {
            AppTheme.colors.disabledText
        },
    ),
}
