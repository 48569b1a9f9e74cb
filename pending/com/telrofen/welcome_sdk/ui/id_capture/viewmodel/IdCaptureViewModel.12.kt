package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlin.math.sign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    private val resultHolder: CaptureResultHolder,
    private val dispatcher: CoroutineDispatcher,
    private val openTokBinder: OpenTokBinder,
    private val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: TalkBackUtil,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
) : ViewModel() {

    private var isCaptureInProgress: Boolean = false

    private var captureJob: Job? = null

    private val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent> =
        incodeCamera.frameAnalyzerWrapper

    var documentType: DocumentType = if (idType == IdScan.IdType.PASSPORT) {
        DocumentType.PASSPORT
    } else {
        if (idScan.scanStep == IdScan.ScanStep.BOTH || idScan.scanStep == IdScan.ScanStep.FRONT) {
            DocumentType.FRONT_ID
        } else {
            DocumentType.BACK_ID
        }
    }

    private val _uiState = MutableStateFlow<CaptureUiState>(
        CaptureUiState.ScreenState.Loading(
            CaptureUiState(),
            CaptureUiState.CaptureFrameSpec.from(documentType, false),
        )
    )
    val uiState: StateFlow<CaptureUiState> = _uiState

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        activityActionsHandler.getCloseScreenAction().invoke()
    }

    init {
        incodeCamera.startCamera(
            IncodeCamera.Config(IncodeCameraSelector(IncodeCameraSelector.Facing.BACK))
        )

        // Decodes the message for the startup log entry.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            ViewConfiguration.getZoomControlsTimeout().sign + 21,
            (51489 - TextUtils.getOffsetAfter("", 0)).toChar(),
            ExpandableListView.getPackedPositionGroup(0L),
            decoded,
        )
        Timber.d("${(decoded[0] as String).intern()}$documentType")

        viewModelScope.launch {
            try {
                idCaptureRepository.checkDeviceSafetyInCaptureOnlyMode()
            } catch (e: Exception) {
                idCaptureRepository.reportTerminalError(e)
                activityActionsHandler.getCloseScreenAction().invoke()
            }
        }

        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            viewModelScope.launch {
                delay(2000L)
                idCaptureRepository.publishDummyResult()
                activityActionsHandler.getCloseScreenAction().invoke()
            }
        } else {
            subscribeToCaptureDelegates()
            observeCameraState()
            observeFrameAnalysis()
            // Dispatches to a member by its numeric keys.
            dispatch(arrayOf(this), 1302808891, -1302808889, System.identityHashCode(this))
        }
    }

    companion object
}
