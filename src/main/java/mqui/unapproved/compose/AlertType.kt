/*
 * Maps each alert kind to a content color, an icon color and an optional icon resource. The colors
 * are stored as composable lambdas, so they are read from the current theme each time they are
 * called during composition rather than fixed when the enum loads.
 */
package mqui.unapproved.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.icons.AlertIcons
import app.theme.AppTheme

enum class AlertType(
    val contentColor: @Composable () -> Color,
    val iconColor: @Composable () -> Color,
    val iconRes: Int?
) {
    WARNING(
        { AppTheme.colors.warningContent },
        { AppTheme.colors.warningIcon },
        AlertIcons.warning
    ),
    INFO(
        { AppTheme.colors.infoContent },
        { AppTheme.colors.infoIcon },
        AlertIcons.info
    ),
    NEGATIVE(
        { AppTheme.colors.negativeContent },
        { AppTheme.colors.negativeIcon },
        AlertIcons.negative
    ),
    POSITIVE(
        { AppTheme.colors.positiveContent },
        { AppTheme.colors.positiveIcon },
        AlertIcons.positive
    ),
    /**
     * Reuses the warning colors and differs from WARNING only in its icon.
     */
    PENDING(
        { AppTheme.colors.warningContent },
        { AppTheme.colors.warningIcon },
        AlertIcons.pending
    );
}
