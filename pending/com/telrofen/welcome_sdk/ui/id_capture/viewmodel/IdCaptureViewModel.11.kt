package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import jt.h0_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val captureResultHolder: CaptureResultHolder,
    private val dispatcherIo: CoroutineDispatcher,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
    private val coroutineHandler: h0_2,
) : ViewModel() {

    private var stateFlag: Boolean = false

    private suspend fun setupRecordingAndStreaming(state: IncodeCameraState.Initialized) {
        withContext(Dispatchers.Main) {
            if (shouldEnableAudioWhileStreamingOrRecording()) {
                if (!audioPermissionHandler.isGranted()) {
                    audioPermissionHandler.requestPermission()
                    // Waits until the user has answered the microphone permission request.
                    val audioState =
                        audioPermissionHandler.state.filter {
                            it == AudioPermissionState.GRANTED || it == AudioPermissionState.DENIED
                        }
                            .first()

                    if (audioState == AudioPermissionState.DENIED) {
                        if (idCaptureRepository.isRecordingMandatory) {
                            idCaptureRepository.reportTerminalError(MicrophonePermissionDeniedException())
                            activityActionsHandler.closeScreenAction.invoke()
                        }
                    }
                }
            }

            val screenRecordingInitState = screenRecordingInitializer
                .getRecordingState(idScan.isStreamAudioEnabled)
                .first { it != ScreenRecordingInitializer.ScreenRecordingInitState.INITIALIZING }

            if (screenRecordingInitState == ScreenRecordingInitializer.ScreenRecordingInitState.PERMISSION_DENIED) {
                idCaptureRepository.reportTerminalError(PermissionDeniedException())
                activityActionsHandler.closeScreenAction.invoke()
            } else {
                val openTokStatus = withContext(dispatcherIo) { openTokBinder.initSession() }
                if (openTokStatus != OpenTokBinder.OpenTokSessionInitResult.FAILED) {

                    CameraXVideoCapturer(
                        incodeCameraInitState = state,
                        analyzerFormat = incodeCamera.config.analyzerFormat,
                    ).apply {
                        openTokBinder.start(this, idScan.isStreamAudioEnabled)
                        frameAnalyzerWrapper.setOnFrameCallback { frame -> onFrame(frame) }
                    }
                }
            }

            if (talkBackUtil.isEnabled()) {
                updateUiState { it.copy(spoofThreshold = null, glareThreshold = null) }
                talkBackUtil.announce(R.string.onboard_sdk_validation_voice_over_back_camera_started)
                delay(2000L)
            }

            updateUiState {
                it.copy(
                    isAutoCaptureMode = true,
                )
            }

            startAutoCaptureExpirationTimer()

            sendAnalyticsEventForFirstClassification()
        }
    }

    private fun startAutoCaptureExpirationTimer() {
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            flow = getDocumentAnalysisEvents(),
            scope = viewModelScope,
            onTimeout = ::switchToManualCapture
        )
    }

}
