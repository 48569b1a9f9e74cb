/*
 * Implements the rounded checkbox colour lookups by choosing one of the stored colours from the
 * enabled flag and the toggle state, then wrapping it in Compose State. The check mark and every
 * enabled lookup animate toward the chosen colour with a tween, taking 100 ms when the target
 * state is Off and 50 ms for On or Indeterminate. Disabled box and border lookups switch at once
 * through rememberUpdatedState.
 */
package widget.checkbox

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

@Immutable
internal class DefaultRoundedCheckboxColors internal constructor(
    private val checkmarkColor: Color,
    private val uncheckedCheckmarkColor: Color,
    private val enabledCheckedBoxColor: Color,
    private val enabledUncheckedBoxColor: Color,
    private val disabledCheckedBoxColor: Color,
    private val disabledUncheckedBoxColor: Color,
    private val disabledIndeterminateBoxColor: Color,
    private val enabledCheckedBorderColor: Color,
    private val enabledUncheckedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val disabledIndeterminateBorderColor: Color
    ) : RoundedCheckboxColors {
    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> {
        val target = if (state == ToggleableState.Off) uncheckedCheckmarkColor else checkmarkColor
        // The duration follows the state being moved to, not the one being left, so On to Off
        // takes 100 ms and Off to On takes 50 ms.
        val duration = if (state == ToggleableState.Off) 100 else 50
        return animateColorAsState(target, tween(durationMillis = duration), label = "")
    }

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            when (state) {
                // When enabled, Indeterminate shares the checked box colour, so only Off differs;
                // when disabled, each of the three states has its own colour.
                ToggleableState.On, ToggleableState.Indeterminate -> enabledCheckedBoxColor
                ToggleableState.Off -> enabledUncheckedBoxColor
            }
        } else {
            when (state) {
                ToggleableState.On -> disabledCheckedBoxColor
                ToggleableState.Off -> disabledUncheckedBoxColor
                ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
            }
        }
        val duration = if (state == ToggleableState.Off) 100 else 50
        // Each branch calls a different composable, so they hold separate state. When enabled
        // turns true again, the animation starts at its current target rather than at the colour
        // last shown.
        return if (enabled)
            animateColorAsState(target, tween(durationMillis = duration), label = "")
        else
            rememberUpdatedState(target)
    }

    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            when (state) {
                ToggleableState.On, ToggleableState.Indeterminate -> enabledCheckedBorderColor
                ToggleableState.Off -> enabledUncheckedBorderColor
            }
        } else {
            when (state) {
                // Disabled On and Off share one border colour; only Indeterminate gets a separate
                // disabled border.
                ToggleableState.On -> disabledBorderColor
                ToggleableState.Off -> disabledBorderColor
                ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
            }
        }

        val duration = if (state == ToggleableState.Off) 100 else 50
        return if (enabled)
            animateColorAsState(target, tween(durationMillis = duration), label = "")
        else
            rememberUpdatedState(target)
    }

}
