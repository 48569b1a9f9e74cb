/*
 * Associates each Compose vector converter with a float threshold and provides typed functions
 * that return the equivalent value for each type. Integer types use one unit, float geometry types
 * use half a unit, Dp types use a tenth and plain Float uses a hundredth.
 */
package animation.core

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Shared Rect returned by RectThreshold; every edge is half a unit, matching the Rect entry in the
 * map.
 */
private val RectDefaultSpringThreshold: Rect = Rect(0.5f, 0.5f, 0.5f, 0.5f)

// Threshold per converter type
val thresholds: Map<TwoWayConverter<*, *>, Float> = mapOf(
    Int.VectorConverter to 1.0f,
    IntSize.VectorConverter to 1.0f,
    IntOffset.VectorConverter to 1.0f,
    Float.VectorConverter to 0.01f,

    Rect.VectorConverter to 0.5f,
    Size.VectorConverter to 0.5f,
    Offset.VectorConverter to 0.5f,
    Dp.VectorConverter to 0.1f,
    DpOffset.VectorConverter to 0.1f
)

fun dpThreshold(companion: Dp.Companion): Dp = 0.1f.dp
fun intThreshold(companion: Int.Companion): Int = 1
fun offsetThreshold(companion: IntOffset.Companion): IntOffset = IntOffset(1, 1)
fun sizeThreshold(companion: IntSize.Companion): IntSize = IntSize(1, 1)

/**
 * The Offset, Rect and Size values below repeat the 0.5 that the map gives their converters.
 */
fun PointThreshold(companion: Offset.Companion): Offset = Offset(0.5f, 0.5f)
fun RectThreshold(companion: Rect.Companion): Rect = RectDefaultSpringThreshold
fun RectSizeThreshold(companion: Size.Companion): Size = Size(0.5f, 0.5f)
