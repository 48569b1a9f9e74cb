package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import lt.q_2

class SingleNextCaptureCallback(
    private val reporter: q_2<Bitmap>
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        reporter.h(bitmap)
        // Close the channel after the first bitmap.
        lt.t_2.a_2.a(reporter, null, 1, null)
    }
}
