/*
 * Reducer that swaps any capture UI state for the analyzing-document state, carrying the captured
 * image, the analyzing flag and the repository's age-assurance setting.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import androidx.compose.ui.graphics.ImageBitmap

class AnalyzingStateReducer(
    private val documentInfo: ImageBitmap,
    private val analyzing: Boolean,
    private val model: IdCaptureViewModel
) : (CaptureUiState) -> CaptureUiState {
    // The capture percentage keeps its default value.
    override fun invoke(currentState: CaptureUiState): CaptureUiState =
        with(CaptureUiState) {
            // The with block makes CaptureUiState the receiver, so AnalyzingDocument can be called
            // on currentState.
            currentState.AnalyzingDocument(
                documentInfo = documentInfo,
                isAnalyzing = analyzing,
                isAgeAssuranceUXEnabled = model.idCaptureRepository.isAgeAssuranceUXEnabled
            )
        }
}
