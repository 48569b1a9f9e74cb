/*
 * Works as a draw block that first paints its whole area in color and then clears a rounded
 * rectangle of the given size at topLeft, using radius for both corner axes.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CameraCaptureFrameDraw(
    private val color: Color,
    private val radius: Float,
    private val topLeft: Offset,
    private val size: Size,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        counterA = (counterB + 109) % 128
        // Fills the whole area, then cuts the rounded frame out of it.
        drawScope.drawRect(color)
        val cornerRadius = CornerRadius(radius)
        val frameColor = Color.Transparent
        val blendMode = BlendMode.SrcIn
        // SrcIn keeps the source only where the destination exists. Because the source here is
        // fully transparent, the rectangle's pixels become transparent instead of being painted
        // over.
        drawScope.drawRoundRect(frameColor, topLeft, size, cornerRadius, blendMode = blendMode)
        counterA = (counterB + 33) % 128
    }

    private companion object {
        private var counterA: Int = 1
        private var counterB: Int = 0
    }
}
