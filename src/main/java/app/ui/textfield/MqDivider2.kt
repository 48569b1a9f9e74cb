package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * thickness defaults to state.index and is read as dp. A value of 0 gives a zero-height line that
 * takes no space.
 */
@Composable
fun divider(
    modifier: Modifier = Modifier,
    state: ToggleState = ToggleState.DEFAULT,
    thickness: Int = state.index,
) {
    Box(modifier.fillMaxWidth().height(thickness.dp).background(state.dividerColor))
}

/**
 * Gives each ToggleState its theme divider colour. A new state needs a branch here, or the when
 * stops compiling.
 */
val ToggleState.dividerColor: Color
    @Composable get() {
        return when (this) {
            ToggleState.DEFAULT -> AppTheme.colors.divider
            ToggleState.SELECTED -> AppTheme.colors.dividerSelected
            ToggleState.MONO -> AppTheme.colors.dividerMono
        }
    }
