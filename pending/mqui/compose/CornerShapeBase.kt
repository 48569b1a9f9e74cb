package mqui.compose

import v0.a_2

/**
 * The same initialType value is passed for all four corners.
 */
internal abstract class CornerShapeBase(private val initialType: DimensionValue) :
    a_2(initialType.value, initialType.value, initialType.value, initialType.value) {
    abstract val type: DimensionValue
}
