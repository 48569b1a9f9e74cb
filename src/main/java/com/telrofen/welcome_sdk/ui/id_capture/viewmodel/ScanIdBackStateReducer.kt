/*
 * Reducer that wraps any capture UI state in CaptureUiState.ShowTheBackOfYourId. Its counters are
 * advanced on each call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ScanIdBackStateReducer : Function1<CaptureUiState, CaptureUiState> {
    private var stepCounter: Int = 1
    private var parityCounter: Int = 0

    init {
        // With stepCounter 1, step is 12, which is even, so init completes and parityCounter
        // becomes 12.
        val step = stepCounter + 11
        parityCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(it: CaptureUiState): CaptureUiState {
        // stepCounter never changes, so step is always 62, which is even, and the wrapped state is
        // returned.
        val step = stepCounter + 61
        parityCounter = step % 128
        if (step % 2 != 0) {
            CaptureUiState.ShowTheBackOfYourId(it)
            throw NullPointerException()
        }
        return CaptureUiState.ShowTheBackOfYourId(it)
    }
}
