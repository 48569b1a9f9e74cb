/*
 * Make CornerShapes, taking an Int as Percent and a Float as Dp.
 */
package mqui.compose

import androidx.compose.ui.unit.dp

internal fun cornerShapeRes(res: Int) = CornerShape(DimensionValue.Percent(res))
internal fun cornerShapeSize(size: Float) = CornerShape(DimensionValue.Dp(size.dp))
