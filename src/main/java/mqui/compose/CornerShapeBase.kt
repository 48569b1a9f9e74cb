/*
 * Passes the initial cornerSize to all four corners; construction throws if that value is null.
 */
package mqui.compose

import androidx.compose.foundation.shape.CornerBasedShape

internal abstract class CornerShapeBase(private val initialType: DimensionValue) :
    CornerBasedShape(initialType.cornerSize!!, initialType.cornerSize!!, initialType.cornerSize!!, initialType.cornerSize!!) {
    abstract val type: DimensionValue
}
