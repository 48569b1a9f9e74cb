package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

// The rest of IdCaptureViewModel (src/main/java/.../viewmodel/IdCaptureViewModel.kt): two members of the
// first commit's piece .13 that can't compile yet, kept here until what they name exists.
//  - processAnalyzerCaptures collects the frame analyzer as a flow of (event, record, image) triples;
//    no file says what the record and the image result are, nor IdScanResult's constructor from them,
//    nor handleResult.
//  - handleHelpClick (the .13 form) asks the repository for an agent (getAgent); no file says what an
//    Agent holds, nor handleHelpClickOnSuccessState/handleHelpClickOnErrorState. The help click runs
//    through the first commit's HandleHelpClick.kt meanwhile.
internal class IdCaptureViewModel {

    private fun processAnalyzerCaptures() {
        viewModelScope.launch(dispatcher) {
            frameAnalyzerWrapper.collect { (event, record, imageResult) ->
                if (event !is DocumentAnalysisEvent.CaptureCandidateGenerated) return@collect

                Timber.d("CAPTURE_FLOW: ${record.type.name}")

                captureResultHolder.autoCaptureResult = event
                captureResultHolder.manualCaptureResult = null

                frameAnalyzerWrapper.pause()
                handleResult(IdScanResult(event, imageResult?.bytes), record.side)
            }
        }
    }

    internal fun handleHelpClick() {
        viewModelScope.launch {
            idCaptureRepository.getAgent(
                onSuccess = { agent -> updateUiState { handleHelpClickOnSuccessState(agent) } },
                onError = { updateUiState { handleHelpClickOnErrorState() } },
            )
        }
    }
}
