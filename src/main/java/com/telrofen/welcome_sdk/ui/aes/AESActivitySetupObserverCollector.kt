/*
 * Applies each emitted AES UI state to the activity. It sets the screen state, gives the adapter
 * the PDF document count and enables both continue buttons from their flags.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class AESActivitySetupObserverCollector(
    private val activity: AESActivity
) : FlowCollector<AESUiState> {

    override suspend fun emit(value: AESUiState) = with(activity) {
        updateViewState(value.aesScreenState)
        rvAdapter.updateNumberOfDocs(value.pdfDocuments.size)
        binding.btnContinue.isEnabled = value.isContinueButtonEnabled
        binding.uploadLayout.continueButton.isEnabled = value.isAesUploadContinueBtnEnabled
    }
}
