/*
 * Maps the current capture state to a close-help state. ManualCapture is the button to return to
 * only in manual capture mode; otherwise it is null. The counter update keeps
 * indexHandleCloseClickTransform odd.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

// Opaque control-flow counters.
private var lastIndexHandleCloseClickTransform = 0
private var indexHandleCloseClickTransform = 1

internal class HandleCloseClickTransform(
    private val model: IdCaptureViewModel
) : Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        val counter = indexHandleCloseClickTransform + 71
        lastIndexHandleCloseClickTransform = counter % 128

        var backTo: CaptureUiState.BottomButton? = null
        val manualCaptureMode = model.isManualCaptureMode
        // With the index odd, index + 71 and index + 93 are both even, so neither throw is
        // reached. Starting from 1, counter is 72 and the index then becomes (72 + 63) % 128 = 7.
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }

        if (manualCaptureMode) {
            val buttonCounter = indexHandleCloseClickTransform + 93
            lastIndexHandleCloseClickTransform = buttonCounter % 128

            if (buttonCounter % 2 != 0) {
                throw NullPointerException()
            }

            backTo = CaptureUiState.BottomButton.ManualCapture
        }

        val copy = CaptureUiState.CloseHelpScreen(state, backTo)
        indexHandleCloseClickTransform = (lastIndexHandleCloseClickTransform + 63) % 128
        return copy
    }
}
