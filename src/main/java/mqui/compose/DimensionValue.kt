/*
 * Models a dimension as dp, percent or pixels; Dp and Percent carry a matching CornerSize, and Px
 * carries none.
 */
package mqui.compose

import androidx.compose.foundation.shape.CornerSize

sealed class DimensionValue private constructor(val cornerSize: CornerSize?) {
    data class Dp(val value: androidx.compose.ui.unit.Dp) : DimensionValue(CornerSize(value))
    data class Percent(val value: Int) : DimensionValue(CornerSize(value))
    /**
     * Px holds a mutable value compared through Float.compareTo, so NaN equals NaN while 0f and
     * -0f differ.
     */
    class Px protected constructor() : DimensionValue(null) {
        var value: Float = 0f
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Px) return false
            return value.compareTo(other.value) == 0
        }
        override fun hashCode(): Int {
            return value.hashCode()
        }
        override fun toString(): String {
            return "Px(value=$value)"
        }
    }
}
