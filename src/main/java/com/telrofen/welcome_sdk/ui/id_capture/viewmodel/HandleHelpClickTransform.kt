/*
 * Singleton transform that wraps any capture state in a HelpScreen state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

// Opaque control-flow counters.
private var indexHandleHelpClickTransform = 1
private var lastIndexHandleHelpClickTransform = 0

internal object HandleHelpClickTransform : Function1<CaptureUiState, CaptureUiState> {

    /**
     * Runs once, on first use. With the index starting at 1, counter is 120, which is even, so
     * init does not throw.
     */
    init {
        val counter = indexHandleHelpClickTransform + 119
        lastIndexHandleHelpClickTransform = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(state: CaptureUiState): CaptureUiState {
        // These counters only advance; they do not affect the returned state.
        lastIndexHandleHelpClickTransform = (indexHandleHelpClickTransform + 93) % 128
        val copy = CaptureUiState.HelpScreen(state)
        indexHandleHelpClickTransform = (lastIndexHandleHelpClickTransform + 9) % 128
        return copy
    }
}
