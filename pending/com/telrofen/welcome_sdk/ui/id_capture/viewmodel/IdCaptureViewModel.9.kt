package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val idScan: IdScan,
    private val idType: IdScan.IdType,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val analytics: IdCaptureAnalytics,
    private val dispatcher: CoroutineDispatcher,
    private val screenRecorder: ScreenRecordingInitializer,
    private val actionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler
) : ViewModel() {

    private var analyticsJob: Job? = null

    // Cancels any earlier run, then reports the first frame classification
    // from the document analyzer events and stops collecting.
    private fun sendAnalyticsEventForFirstClassification() {
        analyticsJob?.cancel()
        analyticsJob = viewModelScope.launch(dispatcher) {
            documentAnalyzerEvents
                .filter { it is DocumentAnalysisEvent.FrameClassified }
                .map { it as DocumentAnalysisEvent.FrameClassified }
                .collect { event ->
                    analytics.documentClassified(
                        event.isDocumentDetected,
                        idType.toString()
                    )
                    this@launch.cancel()
                }
        }
    }
}
