/*
 * Singleton transform that moves to a manual photo state and keeps the current capture frame spec.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

// Opaque control-flow counters.
private var lastIndexHandleManualCaptureClickTransform = 0
private var indexHandleManualCaptureClickTransform = 1

internal object HandleManualCaptureClickTransform : Function1<CaptureUiState, CaptureUiState> {

    /**
     * Init sets lastIndexHandleManualCaptureClickTransform to 1 + 43 = 44, and nothing later in
     * this file changes it.
     */
    init {
        val counter = indexHandleManualCaptureClickTransform + 43
        lastIndexHandleManualCaptureClickTransform = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(state: CaptureUiState): CaptureUiState {
        val counter = lastIndexHandleManualCaptureClickTransform + 97
        indexHandleManualCaptureClickTransform = counter % 128

        // The third argument is counter % 2 == 0. With the last index fixed at 44, counter is
        // always 44 + 97 = 141, which is odd, so the flag is false on every call.
        val copy = CaptureUiState.TakePhotoManually(
            state,
            state.captureFrameSpec,
            counter % 2 == 0,
        )

        indexHandleManualCaptureClickTransform = (lastIndexHandleManualCaptureClickTransform + 115) % 128

        return copy
    }
}
