/*
 * Holds a button's colours for each state and picks one from the enabled and pressed flags.
 * Disabled is checked before pressed, so contentColor(false, true) gives disabledContentColor. The
 * two border colours are optional.
 */
package mqui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ButtonColors internal constructor(
    private val contentColor: Color,
    private val pressedContentColor: Color,
    private val disabledContentColor: Color,
    private val iconColor: Color,
    private val pressedIconColor: Color,
    private val disabledIconColor: Color,
    private val backgroundColor: Color,
    private val pressedBackgroundColor: Color,
    private val disabledBackgroundColor: Color,
    private val borderColor: Color? = null,
    private val disabledBorderColor: Color? = null
) {
    /**
     * A disabled button that is also pressed gets the disabled colour; the same order holds for
     * iconColor and backgroundColor.
     */
    @Composable
    fun contentColor(enabled: Boolean, pressed: Boolean): Color = when {
        !enabled -> disabledContentColor
        pressed -> pressedContentColor
        else -> contentColor
    }

    @Composable
    fun iconColor(enabled: Boolean, pressed: Boolean): Color = when {
        !enabled -> disabledIconColor
        pressed -> pressedIconColor
        else -> iconColor
    }

    @Composable
    fun backgroundColor(enabled: Boolean, pressed: Boolean): Color = when {
        !enabled -> disabledBackgroundColor
        pressed -> pressedBackgroundColor
        else -> backgroundColor
    }

    /**
     * Pressed is not taken into account here, and the result is null when the matching border
     * colour was not given.
     */
    @Composable
    fun borderColor(enabled: Boolean): Color? = when {
        enabled -> borderColor
        else -> disabledBorderColor
    }
}
