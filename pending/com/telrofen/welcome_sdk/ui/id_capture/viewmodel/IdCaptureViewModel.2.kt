package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    internal val idCaptureAnalytics: IdCaptureAnalytics,
    internal val dispatcher: CoroutineDispatcher
) : ViewModel() {

    internal var stateFlag: Boolean = false
    private var documentType: DocumentType? = null

    private fun handleStreamingAndRecordingAndProceed() {
        viewModelScope.launch(dispatcher) {
            // Wait for the first state that is either initialized or an error
            val state = incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()

            when (state) {
                is IncodeCameraState.Initialized -> setupRecordingAndStreaming(state)
                is IncodeCameraState.Error -> idCaptureRepository.reportTerminalError(state.exception)
                else -> {}
            }
        }
        // Counter-based guard: throws when the updated counter is even
        val guard = guardSeed + 71
        guardState = guard % 128
        if (guard % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun invokeDispatcher() {
        dispatch(arrayOf<Any?>(this), 1302808891, -1302808889, System.identityHashCode(this))
    }

    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeOffset: Int = 0
        private var decodeCounter: Int = 0
        private var decodeCounterMirror: Int = 0
        internal var guardSeed: Int = 0
        internal var guardState: Int = 0
    }
}
