/*
 * A rounded shape that gives all four corners the single cornerSize of its DimensionValue.
 */
package mqui.compose

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection

internal class CornerShape(override val type: DimensionValue): CornerShapeBase(type) {
    /**
     * Builds a new RoundedCornerShape from type.cornerSize and passes on the corner floats it
     * receives, so the outline follows those floats; each !! throws if cornerSize is null.
     */
    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline = RoundedCornerShape(type.cornerSize!!, type.cornerSize!!, type.cornerSize!!, type.cornerSize!!).createOutline(size,topStart, topEnd, bottomEnd, bottomStart, layoutDirection)

    /**
     * The requested corner sizes are ignored and a new shape of the same type is returned, so copy
     * never changes the corners.
     */
    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize): CornerShape {
        return CornerShape(type)
    }
}
