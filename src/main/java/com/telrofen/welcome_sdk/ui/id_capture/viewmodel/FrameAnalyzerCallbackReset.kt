/*
 * Clears the frame analyzer's bitmap callback by setting it to null.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

class FrameAnalyzerCallbackReset(
    private val model: IdCaptureViewModel
) : () -> Unit {
    override fun invoke() {
        model.frameAnalyzerWrapper.setOnBitmapCallback(null)
    }
}
