package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    private val idScan: IdScan,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val camera: IncodeCamera<DocumentAnalysisEvent>,
    internal val repository: IdCaptureRepository,
    internal val idType: IdScan.IdType,
) : ViewModel() {

    internal var stateFlag = false
    internal var modeFlag = false
    private var job: Job? = null
    private val uiState: StateFlow<CaptureUiState>

    private fun handleRetakeScanClick() {
        viewModelScope.launch {
            captureResultHolder.clear()
            if (isManualCaptureMode) {
                updateUiStateToManualCapture()
            } else {
                updateUiState { it }
                startAutoCaptureExpirationTimer()
            }
        }
        // Obfuscation counter, kept as in the original flow
        val next = callCounterSource + 83
        callCounterTarget = next % 128
    }

    private fun dispatchBooleanQuery(): Boolean {
        return dispatchCall(arrayOf(this), -1490733295, 1490733302, System.identityHashCode(this)) as Boolean
    }

    private fun dispatchAction() {
        dispatchCall(arrayOf(this), -872445797, 872445798, System.identityHashCode(this))
    }

    companion object {
        private var stringTable: ByteArray? = null
        private var stringTableSeed = 0
        private var decoderCounter = 0
        private var decoderState = 0
        internal var callCounterTarget = 0
        internal var callCounterSource = 0
    }
}
