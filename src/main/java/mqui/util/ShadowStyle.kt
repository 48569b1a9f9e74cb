package mqui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * One layer of a drop shadow: its colour, its offset ([dx] to the right, [dy] down), its blur
 * radius and how far it spreads past the shape on every side.
 */
data class ShadowStyle(
    val color: Color,
    val dx: Dp,
    val dy: Dp,
    val blur: Dp,
    val spread: Dp,
)
