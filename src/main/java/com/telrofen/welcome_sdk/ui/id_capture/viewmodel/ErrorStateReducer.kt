/*
 * Reducer that swaps the current capture UI state for the error state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError

class ErrorStateReducer(
    private val error: Throwable,
    private val model: IdCaptureViewModel,
) : (CaptureUiState) -> CaptureUiState {
    /**
     * Errors that are already presentable pass through unchanged, and others go through
     * IdCapturePresentableError.from; the frame multiplier becomes 0.85 when
     * shouldUseCondenseLayout is true (a multiplier of 1.0 becomes 0.85), otherwise it keeps its
     * current value.
     */
    override fun invoke(currentState: CaptureUiState): CaptureUiState =
        CaptureUiState.ErrorThereWasAProblem(
            currentState,
            presentableError = if (error is IdCapturePresentableError)
                error
            else
                IdCapturePresentableError.from(error),
            captureFrameSpec = currentState.captureFrameSpec.copy(
                multiplier = if (model.shouldUseCondenseLayout)
                    0.85f
                else
                    currentState
                        .captureFrameSpec
                        .multiplier
            )
        )
}
