package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class AESActivitySetupObserverCollector(
    private val activity: AESActivity
) : FlowCollector<AESUiState> {

    override suspend fun emit(value: AESUiState) = with(activity) {
        updateViewState(value.aesScreenState)
        rvAdapter.updatedNumberOfDocs(value.pdfDocuments.size)
        binding.continueButton.isEnabled = value.isContinueButtonEnabled
        binding.aesUploadLayout.continueButton.isEnabled = value.isAesUploadContinueBtnEnabled
    }
}
