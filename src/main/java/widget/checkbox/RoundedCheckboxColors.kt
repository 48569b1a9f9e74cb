/*
 * Declares the composable colour lookups a rounded checkbox reads: the check mark colour by toggle
 * state, and the box and border colours by enabled flag and toggle state, each returned as
 * observable State.
 */
package widget.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

/**
 * Represents the colors used by a rounded checkbox in different states.
 *
 */
@Stable
interface RoundedCheckboxColors {

    @Composable
    fun checkmarkColor(state: ToggleableState): State<Color>

    @Composable
    fun boxColor(enabled: Boolean, state: ToggleableState): State<Color>

    @Composable
    fun borderColor(enabled: Boolean, state: ToggleableState): State<Color>
}
