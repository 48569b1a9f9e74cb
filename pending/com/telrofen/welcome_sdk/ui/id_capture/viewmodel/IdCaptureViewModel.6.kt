package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    internal val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecording: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan?,
    private val audioPermission: AudioPermissionHandler,
    internal val analytics: IdCaptureAnalytics,
    internal val resultHolder: CaptureResultHolder,
    internal val openTok: OpenTokBinder?,
    private val talkBack: TalkBackUtil?,
    private val autoCaptureTimeout: AutoCaptureTimeoutHandler,
    private val dispatcher: jt.h0_2,
) : ViewModel() {

    internal var recognitionEnabled = false
    internal var localizationFlag = false

    private fun enableRecognition(){
        recognitionEnabled = true

    }

    internal fun documentAnalyzerEvents(): Flow<DocumentAnalysisEvent> {
        return mt.f_2.m(camera.analysisEvents, 1).filter { recognitionEnabled }
    }

    private fun handleScanIdFrontClick() {
        viewModelScope.launch {
            documentType = DocumentType.FRONT_ID
            proceedWithNextSideCapture()
        }
    }

    private fun handleCloseClick() {
        viewModelScope.launch {
            updateUiState { current ->
                handleCloseClickState(current)
            }
        }
    }

    // Routes this view model through the shared static dispatcher.
    private fun runDispatchedTask() {
        dispatch(arrayOf<Any?>(this), 83944795, -83944787, System.identityHashCode(this))
    }

    private fun cancelCaptureTimers() {
        autoCaptureTimeout.cancelAutoCaptureTimers()
        onAutoCaptureCancelled()
    }

}
