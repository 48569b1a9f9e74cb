/*
 * Wraps the Material 3 switch in app theme colors and draws its thumb as a filled circle. The
 * caller owns the checked value and receives changes through onCheckedChange, while ToggleState
 * decides whether the switch is enabled.
 */
package mqui.unapproved.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

@Composable
fun MqToggle(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    state: ToggleState = ToggleState.DEFAULT,
    color: Color = AppTheme.colors.toggleThumb,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    val isEnabled = state.isEnabled()
    // The one color goes to the thumb and border in every checked, unchecked and disabled case, so
    // only the track color changes with state.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = color,
        checkedTrackColor = AppTheme.colors.toggleCheckedTrack,
        checkedBorderColor = color,
        uncheckedThumbColor = color,
        uncheckedTrackColor = AppTheme.colors.toggleUncheckedTrack,
        uncheckedBorderColor = color,
        disabledCheckedThumbColor = color,
        disabledCheckedTrackColor = AppTheme.colors.toggleDisabledCheckedTrack,
        disabledCheckedBorderColor = color,
        disabledUncheckedThumbColor = color,
        disabledUncheckedTrackColor = AppTheme.colors.toggleDisabledUncheckedTrack,
        disabledUncheckedBorderColor = color
    )
    // The thumb drawer is remembered with color as its key, so one draw lambda is reused across
    // recompositions and a new one is built only when the color changes.
    Switch(
        modifier = modifier,
        checked = checked,
        thumbContent = {
            val drawer = remember(color) { ToggleCanvasDrawer(color) }
            Canvas(
                modifier = Modifier.size(SwitchDefaults.IconSize),
                onDraw = drawer
            )
        },
        enabled = isEnabled,
        colors = colors,
        onCheckedChange = onCheckedChange
    )
}
