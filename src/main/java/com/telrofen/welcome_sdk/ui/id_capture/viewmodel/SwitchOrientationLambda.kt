package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Computes the [CaptureUiState.CaptureFrameSpec] for the current document type and the given
 * orientation, and returns [state] with that spec applied.
 */
internal fun IdCaptureViewModel.switchOrientation(state: CaptureUiState, isFront: Boolean): CaptureUiState =
    CaptureUiState.CaptureFrameSpec.from(documentType, isFront)
        .let { CaptureUiState.withFrameSpec(state, it) }
