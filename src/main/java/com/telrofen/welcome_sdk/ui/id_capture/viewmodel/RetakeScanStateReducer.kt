/*
 * Reducer that wraps any capture UI state in CaptureUiState.Init. Its two counters are advanced on
 * each call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object RetakeScanStateReducer : Function1<CaptureUiState, CaptureUiState> {
    private var parityCounter: Int = 0
    private var stepCounter: Int = 1

    /**
     * After init, stepCounter is 75 because step is 75, which is odd, so no exception is thrown.
     */
    init {
        val step = parityCounter + 75
        stepCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(it: CaptureUiState): CaptureUiState {
        parityCounter = (stepCounter + 27) % 128
        val state = CaptureUiState.Init(it)
        // stepCounter stays 75, so step is 130, which is even, and Init is returned.
        val step = stepCounter + 55
        parityCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return state
    }
}
