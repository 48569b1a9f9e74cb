/*
 * Forwards one bitmap into a producer channel, then closes it, so the collecting flow ends after a
 * single capture.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.channels.ProducerScope

class SingleNextCaptureCallback(
    private val reporter: ProducerScope<Bitmap>
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        reporter.trySend(bitmap)
        // Close the channel after the first bitmap.
        reporter.close()
    }
}
