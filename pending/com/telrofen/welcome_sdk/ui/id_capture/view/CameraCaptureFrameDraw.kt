package com.telrofen.welcome_sdk.ui.id_capture.view

import a2.f_2
import x1.b_2
import y1.q1_2
import y1.y0_2

internal class CameraCaptureFrameDraw(
    private val color: Long,
    private val radius: Float,
    private val topLeft: Long,
    private val size: Long,
) : (f_2) -> Unit {

    override fun invoke(drawScope: f_2) {
        counterA = (counterB + 109) % 128
        // Fills the whole area, then draws the rounded frame over it.
        f_2.E0(drawScope, color, 0L, 0L, 0.0f, null, null, 0, 126, null)
        val cornerRadius = b_2.b(radius, 0.0f, 2, null)
        val frameColor = q1_2.b.d()
        val blendMode = y0_2.a.z()
        f_2.W(drawScope, frameColor, topLeft, size, cornerRadius, null, 0.0f, null, blendMode, 112, null)
        counterA = (counterB + 33) % 128
    }

    private companion object {
        private var counterA: Int = 1
        private var counterB: Int = 0
    }
}
