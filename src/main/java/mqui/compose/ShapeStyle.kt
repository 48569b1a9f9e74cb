package mqui.compose

/** A shape's corners, as a shadow drawn behind it follows them. */
fun interface ShapeStyle {
    fun cornerRadius(): DimensionValue
}
