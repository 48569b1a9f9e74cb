/*
 * Applies each emitted QES UI state to the activity: the screen state, the document count for the
 * list adapter, and the enabled flags of both continue buttons.
 */
package com.telrofen.welcome_sdk.ui.qes

import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(
    private val activity: QESActivity,
) : FlowCollector<QESUiState> {

    override suspend fun emit(value: QESUiState) {
        activity.updateViewState(value.qesScreenState)
        activity.rvAdapter.updateNumberOfDocs(value.pdfDocuments.size)
        activity.binding.btnContinue.isEnabled = value.isContinueButtonEnabled
        activity.binding.uploadLayout.continueButton.isEnabled =
            value.isQesUploadContinueBtnEnabled
    }
}
