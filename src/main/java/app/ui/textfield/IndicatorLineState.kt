/*
 * Maps each visual state of a text field's indicator line to a theme color and a stroke width.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/**
 * Both values are composable lambdas, so the theme is read only when one is invoked during
 * composition, and the current theme is used instead of one fixed when the enum is created.
 */
internal enum class IndicatorLineState(
  val color: @Composable () -> Color,
  val width: @Composable () -> Dp
) {
  DEFAULT({ AppTheme.colors.borderDefault }, { AppTheme.strokeWidths.thin }),
  FOCUS({ AppTheme.colors.borderFocused }, { AppTheme.strokeWidths.thick }),
  FILLED({ AppTheme.colors.borderDefault }, { AppTheme.strokeWidths.thick }),
  FILLER_FOCUS({ AppTheme.colors.borderFocused }, { AppTheme.strokeWidths.thick }),
  ERROR({ AppTheme.colors.borderError }, { AppTheme.strokeWidths.thin }),
  ERROR_FILLED({ AppTheme.colors.borderError }, { AppTheme.strokeWidths.thick }),
  SUCCESS({ AppTheme.colors.borderSuccess }, { AppTheme.strokeWidths.thin }),
  SUCCESS_FILLED({ AppTheme.colors.borderSuccess }, { AppTheme.strokeWidths.thick }),
  DISABLED({ AppTheme.colors.borderDisabled }, { AppTheme.strokeWidths.thin })
}
