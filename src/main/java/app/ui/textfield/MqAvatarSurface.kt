/*
 * Defines the two avatar surfaces by their background, border and shadow. L0 is flat, with the
 * plain avatar background, a 1.dp border in the divider colour and no shadow. L2 uses the selected
 * background and the theme's avatar shadow with a 0.dp border, so avatar skips its overlay. Its
 * border colour equals its background.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import mqui.util.ShadowStyle

enum class MqAvatarSurface {
    L0, L2;

    val backgroundColor: Color
        @Composable
        get() {
            return when (this) {
                L0 -> AppTheme.colors.avatarBackground
                L2 -> AppTheme.colors.avatarBackgroundSelected
            }
        }

    val borderColor: Color
        @Composable
        get() {
            return when (this) {
                L0 -> AppTheme.colors.divider
                L2 -> AppTheme.colors.avatarBackgroundSelected
            }
        }

    val borderWidth: Dp
        @Composable
        get() {
            return when (this) {
                L0 -> 1.dp
                L2 -> 0.dp
            }
        }

    val shadow: List<ShadowStyle>
        @Composable
        get() {
            return when (this) {
                L0 -> listOf()
                L2 -> AppTheme.shadows.avatar
            }
        }
}
