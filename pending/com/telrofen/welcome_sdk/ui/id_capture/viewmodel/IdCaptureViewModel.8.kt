package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    private val dispatcher: CoroutineDispatcher,
    private val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>
) : ViewModel() {
    private var localizationLanguageEnabled: Boolean = false
    private var recognitionThresholdEnabled: Boolean = false

    private fun handleHelpLetsScanClick() {
        localizationLanguageEnabled = false
        resetCaptureState()
        viewModelScope.launch {
            updateUiState { it.copy(state = com.telrofen.welcome_sdk.ui.id_capture.model.IdCaptureState.Scanning) }
        }
    }

    private fun processAnalyzerEvents() {
        val hasAutoCaptured = Ref.BooleanRef()
        hasAutoCaptured.element = true
        viewModelScope.launch(dispatcher) {
            val isCaptureReady = Ref.BooleanRef()
            launch {
                isCaptureReady.element = awaitCaptureReadiness()
            }

            // Candidates are only handled once 1.5 s have passed after the readiness check started.
            delay(1500L)

            launch {
                frameAnalyzer.documentAnalysisEvent.collect { event ->
                    if (event is DocumentAnalysisEvent.CaptureCandidateGenerated &&
                        isCaptureReady.element && hasAutoCaptured.element
                    ) {
                        hasAutoCaptured.element = false
                        onCaptureCandidateGenerated(event)
                    }
                }
            }
        }
    }
}
