package widget.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme

/**
 * Contains useful defaults for rounded checkboxes.
 */
object RoundedCheckboxDefaults {

    /**
     * Creates a [RoundedCheckboxColors] which represents the default colors used in a
     * rounded checkbox.
     *
     * Animation will occur between unchecked and checked states.
     * You can optionally specify [disabledColor] and [disabledIndeterminateColor]
     * for their respective states, otherwise they will be derived
     * from a theme color and [enabledCheckedColor] respectively with the disabled content alpha.
     *
     * @param enabledCheckedColor color that should be used for a check box when it's enabled and checked.
     * This will also be color of the border stroke when enabled and checked.
     * @param enabledUncheckedBorderColor color that should be used for a check box border when it's enabled and unchecked.
     * @param checkmarkColor color that should be used for the check mark, when checked.
     * @param disabledColor color that should be used for a check box when it's disabled.
     * @param disabledIndeterminateColor color that should be used for a check box when it's
     * disabled and indeterminate.
     *
     */
    @Composable
    fun colors(
        enabledCheckedColor: Color = MaterialTheme.colors.secondary,
        enabledUncheckedBorderColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        checkmarkColor: Color = MaterialTheme.colors.surface,
        disabledColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
        disabledIndeterminateColor: Color =
            enabledCheckedColor.copy(alpha = ContentAlpha.disabled)
    ): RoundedCheckboxColors {

        // A new instance is built only when one of these five colors changes. With equal inputs
        // the same object is returned across recompositions.
        return remember(
            enabledCheckedColor,
            enabledUncheckedBorderColor,
            checkmarkColor,
            disabledColor,
            disabledIndeterminateColor
        ) {
            // This is a fully transparent copy of the checkmark color, so turning Off fades the
            // mark's alpha to zero instead of changing its hue.
            val uncheckedCheckmarkColor = checkmarkColor.copy(alpha = 0f)
            // behind the scenes we animate color change between transparent/opaque box color depending on the toggle state,
            // in order to animate color change properly we need to set a transparent box color
            val enabledUncheckedBoxColor = enabledCheckedColor.copy(alpha = 0f)
            // Disabled boxes never animate, so this transparent copy simply leaves a disabled
            // unchecked box without a fill.
            val disabledUncheckedBoxColor = disabledColor.copy(alpha = 0f)
            // enabledCheckedColor serves as both the enabled checked fill and its border.
            // disabledColor serves as the disabled checked fill and as every disabled border
            // except the indeterminate one.
            DefaultRoundedCheckboxColors(
                checkmarkColor = checkmarkColor,
                uncheckedCheckmarkColor = uncheckedCheckmarkColor,
                enabledCheckedBoxColor = enabledCheckedColor,
                enabledUncheckedBoxColor = enabledUncheckedBoxColor,
                disabledCheckedBoxColor = disabledColor,
                disabledUncheckedBoxColor = disabledUncheckedBoxColor,
                disabledIndeterminateBoxColor = disabledIndeterminateColor,
                enabledCheckedBorderColor = enabledCheckedColor,
                enabledUncheckedBorderColor = enabledUncheckedBorderColor,
                disabledBorderColor = disabledColor,
                disabledIndeterminateBorderColor = disabledIndeterminateColor
            )
        }
    }
}
