/*
 * Applies HandleHelpClickTransform to the UI state. The counters keep indexHandleHelpClick odd, so
 * counter is odd and the throw is skipped.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

// Opaque control-flow counters.
private var lastIndexHandleHelpClick = 0
private var indexHandleHelpClick = 1

internal fun IdCaptureViewModel.handleHelpClick() {
    lastIndexHandleHelpClick = (indexHandleHelpClick + 125) % 128

    updateUiState(HandleHelpClickTransform)

    val counter = lastIndexHandleHelpClick + 69
    indexHandleHelpClick = counter % 128
    if (counter % 2 == 0) {
        throw NullPointerException()
    }
}
