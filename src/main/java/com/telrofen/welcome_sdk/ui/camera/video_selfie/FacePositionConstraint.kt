package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * The box a detected face must lie in: left, top, right and bottom edges, as fractions of the frame
 * (the selfie screen) or in layout pixels (the video selfie's ID frame).
 */
class FacePositionConstraint(
    var minX: Float,
    var minY: Float,
    var maxX: Float,
    var maxY: Float,
) {
    constructor(left: Int, top: Int, right: Int, bottom: Int) :
        this(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    /**
     * Scales the box's size by [scale] around its horizontal centre and the point [verticalBias]
     * of the way down its height (0.5 keeps it vertically centred).
     */
    fun scaleWithVerticalBias(scale: Float, verticalBias: Float) {
        val pivotX = (minX + maxX) / 2F
        val pivotY = minY + (maxY - minY) * verticalBias
        minX = pivotX + (minX - pivotX) * scale
        maxX = pivotX + (maxX - pivotX) * scale
        minY = pivotY + (minY - pivotY) * scale
        maxY = pivotY + (maxY - pivotY) * scale
    }

    fun offsetBy(dx: Float, dy: Float) {
        minX += dx
        maxX += dx
        minY += dy
        maxY += dy
    }

    fun scaleFromOrigin(scale: Float) {
        minX *= scale
        maxX *= scale
        minY *= scale
        maxY *= scale
    }

    override fun toString(): String = "FacePositionConstraint(minX=$minX, minY=$minY, maxX=$maxX, maxY=$maxY)"
}
