/*
 * Singleton transform that turns any capture state back into an Init state built from it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

// Opaque control-flow counters.
private var lastIndexHandleHelpLetsScanClickTransform = 0
private var indexHandleHelpLetsScanClickTransform = 1

internal object HandleHelpLetsScanClickTransform : Function1<CaptureUiState, CaptureUiState> {

    /**
     * On first use counter is 1 + 63 = 64, which is even, so init does not throw.
     */
    init {
        val counter = indexHandleHelpLetsScanClickTransform + 63
        lastIndexHandleHelpLetsScanClickTransform = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(state: CaptureUiState): CaptureUiState {
        lastIndexHandleHelpLetsScanClickTransform = (indexHandleHelpLetsScanClickTransform + 33) % 128

        val copy = CaptureUiState.Init(state)

        // The index stays odd (odd + 33 is even, even + 85 is odd), so counter is odd and the
        // throw after the copy is built is not reached.
        val counter = lastIndexHandleHelpLetsScanClickTransform + 85
        indexHandleHelpLetsScanClickTransform = counter % 128

        if (counter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }

        return copy
    }
}
