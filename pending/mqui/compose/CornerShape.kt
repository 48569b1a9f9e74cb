package mqui.compose

import g3.t_2
import v0.b_2
import v0.g_2
import y1.i2_2

internal class CornerShape(override val type: DimensionValue): CornerShapeBase(type) {
    override fun e(
        size: Long,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: t_2
    ): i2_2 = g_2(type.value, type.value, type.value, type.value).e(size,topStart, topEnd, bottomEnd, bottomStart, layoutDirection)

    /**
     * The given corners are ignored, so every copy keeps the original type.
     */
    override fun c(topStart: b_2, topEnd: b_2, bottomEnd: b_2, bottomStart: b_2): CornerShape {
        return CornerShape(type)
    }
}
