/*
 * Turns any capture state into the manual photo state, rebuilding its frame spec for the same
 * document type with the flag false.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object UpdateUiStateToManualCapture : (CaptureUiState) -> CaptureUiState {
      override fun invoke(state: CaptureUiState): CaptureUiState {
            return CaptureUiState.TakePhotoManually(
                  state,
                  CaptureUiState.CaptureFrameSpec.from(state.captureFrameSpec.documentType, false),
                  false,
            )
      }
}
