package mqui.compose

import androidx.compose.runtime.Composable
import y1.q1_2

/**
 * Border colors are optional; styles without a border return null from borderColor.
 */
class ButtonColors internal constructor(
    private val contentColor: Long,
    private val pressedContentColor: Long,
    private val disabledContentColor: Long,
    private val iconColor: Long,
    private val pressedIconColor: Long,
    private val disabledIconColor: Long,
    private val backgroundColor: Long,
    private val pressedBackgroundColor: Long,
    private val disabledBackgroundColor: Long,
    private val borderColor: q1_2? = null,
    private val disabledBorderColor: q1_2? = null
) {
    /**
     * Disabled wins over pressed: a disabled button that is pressed still gets the disabled color.
     */
    @Composable
    fun contentColor(enabled: Boolean, pressed: Boolean): Long = when {
        !enabled -> disabledContentColor
        pressed -> pressedContentColor
        else -> contentColor
    }

    @Composable
    fun iconColor(enabled: Boolean, pressed: Boolean): Long = when {
        !enabled -> disabledIconColor
        pressed -> pressedIconColor
        else -> iconColor
    }

    @Composable
    fun backgroundColor(enabled: Boolean, pressed: Boolean): Long = when {
        !enabled -> disabledBackgroundColor
        pressed -> pressedBackgroundColor
        else -> backgroundColor
    }

    /**
     * Borders have no pressed variant; only the enabled flag selects between the two.
     */
    @Composable
    fun borderColor(enabled: Boolean): q1_2? = when {
        enabled -> borderColor
        else -> disabledBorderColor
    }
}
