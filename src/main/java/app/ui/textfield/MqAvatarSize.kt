/*
 * Maps each avatar size to a box dimension from the theme's spacing tokens and a text style from
 * its typography: L to large, M to medium, S to small. Both getters are composable, so they can
 * only be read during composition.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

enum class MqAvatarSize {
    L, M, S;

    val size: Dp
        @Composable
        get() {
            return when (this) {
                L -> AppTheme.spacing.large
                M -> AppTheme.spacing.medium
                S -> AppTheme.spacing.small
            }
        }
    val textStyle: TextStyle
        @Composable
        get() {
            return when (this) {
                L -> AppTheme.typography.large
                M -> AppTheme.typography.medium
                S -> AppTheme.typography.small
            }
        }
}
