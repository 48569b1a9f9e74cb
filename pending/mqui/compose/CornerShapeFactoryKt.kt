package mqui.compose

/**
 * cornerShapeRes wraps its int as Percent, while cornerShapeSize uses Dp.
 */
internal fun cornerShapeRes(res: Int) = CornerShape(DimensionValue.Percent(res))
internal fun cornerShapeSize(size: Float) = CornerShape(DimensionValue.Dp(size))
