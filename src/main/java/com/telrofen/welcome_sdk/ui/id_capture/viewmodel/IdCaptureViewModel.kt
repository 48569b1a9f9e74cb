/*
 * Runs an ID or passport capture screen. It starts the back camera, turns document-analyzer events
 * into capture decisions and publishes a CaptureUiState flow. At startup it runs a device safety
 * check, then either publishes a dummy result after 2 s or subscribes to analyzer events, camera
 * state and frame analysis. Every state change goes through updateUiState, which also re-decides
 * analyzer pausing and reports the transition to analytics. Auto capture holds a candidate in
 * captureResultHolder and counts down, and it falls back to manual capture when
 * autoCaptureTimeoutHandler expires. Several members are reached only through the companion's
 * dispatchCall, which picks a handler from three integer keys.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.recogkitandroid.ImageProcessingKit
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.isSingleSided
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.getDocumentType
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.math.sign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

// One class from the 18 numbered pieces (IdCaptureViewModel.kt, .2-.18). The constructor is the one
// that IdCaptureDefinition calls (.12's, with the defaults of the first piece); a member that the pieces
// name in several ways is one member here:
//   repository/idCaptureRepository, camera/incodeCamera, screenRecording/screenRecorder/
//   screenRecordingInitializer, activityHandler/actionsHandler/activityActionsHandler, audioHandler/
//   audioPermission/audioPermissionHandler, idCaptureAnalytics/analytics, resultHolder/captureResultHolder,
//   ioContext/dispatcherIo/backgroundDispatcher/captureContext/scope/dispatcher, openTok/openTokBinder,
//   talkBack/talkBackUtil, timeoutHandler/autoCaptureTimeout/autoCaptureTimeoutHandler,
//   frameAnalyzer/frameAnalyzerWrapper, currentDocumentType/documentType, manualCaptureMode/
//   isManualCaptureMode, stateFlag/captureFlag, modeFlag/resultFlag, state/uiState, updateState/updateUiState, logStateChange/onUiStateChanged,
//   applyCaptureOrientation/switchOrientationIfNeeded, dispatch/dispatchReflective/dispatchCall,
//   coroutineHandler/exceptionHandler/coroutineExceptionHandler (a CoroutineExceptionHandler),
//   captureWithCamera/processFrameAndRevertCameraOperation,
//   getCenterBrightness/getCenterBrightnessLevel, singleNextCapture/captureBitmap,
//   getDocumentAnalysisEvents/documentAnalyzerEvents. isSideAllowed and isDetectedSideValid stay two:
//   they differ in NONE and in sign.
// State changes that the pieces make as copies of fields CaptureUiState doesn't hold call the first
// commit's reducer for the same step (ScanIdBackStateReducer, RetakeScanStateReducer, ...).
class IdCaptureViewModel(
    internal val idCaptureRepository: IdCaptureRepository,
    internal val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    internal val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    internal val idScan: IdScan,
    internal val activityActionsHandler: ActivityActionsHandler,
    internal val audioPermissionHandler: AudioPermissionHandler,
    internal val analytics: IdCaptureAnalytics,
    internal val captureResultHolder: CaptureResultHolder = CaptureResultHolder(),
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val openTokBinder: OpenTokBinder,
    idCaptureFrameLogger: IdCaptureFrameLogger,
    internal val talkBackUtil: TalkBackUtil,
    internal val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
) : ViewModel() {

    internal val frameLogger: IdCaptureFrameLogger = idCaptureFrameLogger

    internal var captureFlag: Boolean = false
    internal var resultFlag: Boolean = false
    internal var isCaptureInProgress: Boolean = false
    private var captureJob: Job? = null
    private var analyticsJob: Job? = null
    private var captureCount: Int = 0
    private var attemptCount: Int = 0
    /**
     * Counts consecutive detections for which isSideAllowed holds. warnAboutWrongIdSideIfNeeded
     * acts when it reaches 3, and resetState clears it.
     */
    private var consecutiveWrongSideCount = 0
    /**
     * Counts consecutive detections of the same new type in changeDocumentTypeIfNeeded. The third
     * one in a row switches documentType.
     */
    private var sameTypeStreak = 0
    /**
     * While true, shouldSkipAnalyzerEvents drops analyzer events. Retake and finishCapture then go
     * back to the manual layout instead of restarting the auto-capture timer.
     */
    internal var isManualCaptureMode = false
    /**
     * Set only by onSmallScreenDeviceDetected. From then on adjustFrameSpec forces a 0.85
     * multiplier on every frame spec it adjusts.
     */
    internal var shouldUseCondenseLayout = false
    /**
     * Gate read by documentAnalyzerEvents for each event. It stays false until observeCameraState
     * sees the camera initialized, so events before that are dropped.
     */
    internal var recognitionEnabled = false
    internal var localizationLanguageEnabled = false
    internal var recognitionThresholdEnabled: Boolean = false
    internal var recognitionThresholdMet: Boolean = false
    private var isZoomTestPassed: Boolean = false
    private var currentState: Int = 0
    /**
     * True from the start of the upload coroutine until proceedWithNextSideCapture. While it is
     * set, shouldSkipAnalyzerEvents makes analyzer events wait.
     */
    private var isAnalyzing = false
    private var reducedMultiplier: Boolean = false

    /**
     * Every frame and bitmap callback in this class is set on this wrapper, taken once from the
     * camera.
     */
    internal val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent> =
        incodeCamera.frameAnalyzerWrapper

    /**
     * Side being captured, first derived from the constructor arguments. A passport idType gives
     * PASSPORT; otherwise scanStep BOTH or FRONT gives FRONT_ID and any other step gives BACK_ID.
     * The click handlers and changeDocumentTypeIfNeeded reassign it later.
     */
    var documentType: DocumentType = if (idType == IdScan.IdType.PASSPORT) {
        DocumentType.PASSPORT
    } else {
        if (idScan.scanStep == IdScan.ScanStep.BOTH || idScan.scanStep == IdScan.ScanStep.FRONT) {
            DocumentType.FRONT_ID
        } else {
            DocumentType.BACK_ID
        }
    }

    /**
     * Last differing type seen by changeDocumentTypeIfNeeded; the wrong-side log reads its name.
     * resetState sets it back to null.
     */
    internal var lastDocumentType: DocumentType? = null

    /**
     * Starts in Loading with a frame spec built for the initial documentType with vertical false.
     * Every later write in this class goes through updateUiState.
     */
    private val _uiState = MutableStateFlow<CaptureUiState>(
        CaptureUiState.ScreenState.Loading(
            CaptureUiState(),
            CaptureUiState.CaptureFrameSpec.from(documentType, false),
        )
    )
    val uiState: StateFlow<CaptureUiState> = _uiState

    /**
     * Launches that carry this handler log the failure and close the screen instead of letting it
     * propagate.
     */
    internal val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        activityActionsHandler.closeScreenAction.invoke()
    }

    init {
        // The back camera is started before anything observes cameraState, so observeCameraState
        // and the streaming setup can wait for its Initialized state.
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

        // Runs on the main dispatcher. A failing safety check is reported as terminal and closes
        // the screen, while the startup work below goes ahead on its own.
        viewModelScope.launch {
            try {
                idCaptureRepository.checkDeviceSafetyInCaptureOnlyMode()
            } catch (e: Exception) {
                idCaptureRepository.reportTerminalError(e)
                activityActionsHandler.closeScreenAction.invoke()
            }
        }

        // In test mode the capture is skipped entirely: after 2 s a dummy result is published and
        // the screen closes, and no analyzer subscription is made.
        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            viewModelScope.launch {
                delay(2000L)
                idCaptureRepository.publishDummyResult()
                activityActionsHandler.closeScreenAction.invoke()
            }
        } else {
            // The two analyzer collectors launched here receive nothing until observeCameraState
            // enables recognition.
            subscribeToCaptureDelegates()
            observeCameraState()
            observeFrameAnalysis()
            // Dispatches to a member by its numeric keys.
            dispatchCall(arrayOf(this), 1302808891, -1302808889, System.identityHashCode(this))
        }
    }

    // ---- UI events (.10) ----

    fun onEvent(event: IdCaptureUiEvent) {
        // Every event is reported to analytics before it is routed, including those that the else
        // branch ignores.
        analytics.handleCaptureUiEvent(event)

        // RetakeScanClicked and RetryClicked share handleRetakeScanClick. HelpManualScanClicked
        // switches straight to manual capture without waiting for the timeout.
        when (event) {
            is IdCaptureUiEvent.HelpClicked -> {
                dispatchCall(arrayOf<Any?>(this), 83944795, -83944787, System.identityHashCode(this))
            }
            is IdCaptureUiEvent.HelpCloseClicked -> handleCloseClick()
            is IdCaptureUiEvent.HelpScanClicked -> handleHelpLetsScanClick()
            is IdCaptureUiEvent.HelpManualScanClicked -> switchToManualCapture()
            is IdCaptureUiEvent.ManualCaptureClicked -> {
                dispatchCall(arrayOf<Any?>(this), -551927917, 551927922, System.identityHashCode(this))
            }
            is IdCaptureUiEvent.ContinueClicked -> completeIdCapture()
            is IdCaptureUiEvent.RetakeScanClicked -> handleRetakeScanClick()
            is IdCaptureUiEvent.ScanTheBackClicked -> handleScanIdBackClick()
            is IdCaptureUiEvent.ScanTheFrontClicked -> handleScanIdFrontClick()
            is IdCaptureUiEvent.RetryClicked -> handleRetakeScanClick()
            is IdCaptureUiEvent.SmallScreenDeviceDetected -> onSmallScreenDeviceDetected()
            else -> {}
        }
    }

    // ---- state (.16, .13) ----

    internal fun updateUiState(block: (CaptureUiState) -> CaptureUiState) {
        // The previous state is read before the update so onUiStateChanged can compare old and
        // new. MutableStateFlow.update retries block until its compare-and-set succeeds, so block
        // may run more than once.
        val old = _uiState.value
        _uiState.update(block)
        onUiStateChanged(old, _uiState.value)
    }

    private fun onUiStateChanged(previousState: CaptureUiState, newState: CaptureUiState) {
        // Each state change re-decides whether frame processing is paused, using the Boolean that
        // the dispatched call returns.
        frameAnalyzerWrapper.pauseImageProcessing(
            dispatchCall(arrayOf<Any?>(this), -1490733295, 1490733302, System.identityHashCode(this)) as Boolean
        )
        analytics.trackUIStateUpdateIfNeeded(previousState, newState)
    }

    internal fun showError(error: Throwable) {
        // Launched on the main dispatcher, so the error reducer runs there whatever thread
        // reported the error.
        viewModelScope.launch {
            updateUiState(ErrorStateReducer(error, this@IdCaptureViewModel))
        }
    }

    private fun updateUiStateToManualCapture() {
        updateUiState(UpdateUiStateToManualCapture)
    }

    private fun adjustFrameSpec(spec: CaptureUiState.CaptureFrameSpec): CaptureUiState.CaptureFrameSpec {
        // Example: a spec with multiplier 1.0 keeps 1.0 on a normal screen and gets 0.85 once the
        // condensed layout is on; copy keeps every other field of the spec.
        val multiplier = if (shouldUseCondenseLayout) {
            0.85f
        } else {
            spec.multiplier
        }
        return spec.copy(multiplier = multiplier)
    }

    private fun isCaptureIdle(): Boolean {
        // True when the camera is not actively scanning: a bottom button is shown, the help dialog
        // is open, the preview is hidden or the loader is showing. Preview shown with no loader,
        // no button and no help gives false.
        val state = (uiState.value)
        return state.bottomButton != null || state.showHelpDialog || !(state.showCameraPreview && state.showLoader.not())
    }

    // ---- camera, recording and streaming (.2, .11, .13) ----

    private fun handleStreamingAndRecordingAndProceed() {
        // Runs off the main thread. first() suspends until the camera reports Initialized or
        // Error, so a camera that stays in any other state keeps this coroutine waiting.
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
        // With guardSeed at its initial 0, guard is 71: guardState becomes 71 and the odd value
        // skips the throw.
        guardState = guard % 128
        if (guard % 2 == 0) {
            throw NullPointerException()
        }
    }

    private suspend fun setupRecordingAndStreaming(state: IncodeCameraState.Initialized) {
        // Everything below runs on the main thread; only the OpenTok session init hops back to the
        // background dispatcher.
        withContext(Dispatchers.Main) {
            if (canStartStreaming()) {
                // The permission is requested only when streaming with audio is possible and not
                // yet granted. A denial is terminal only when recording is mandatory; otherwise
                // setup goes on without the microphone.
                if (!audioPermissionHandler.isGranted()) {
                    audioPermissionHandler.requestPermission()
                    // Waits until the user has answered the microphone permission request.
                    val audioState = RecordingFilterFlow(audioPermissionHandler.state).first()

                    if (audioState == AudioPermissionState.DENIED) {
                        if (idCaptureRepository.isRecordingMandatory) {
                            idCaptureRepository.reportTerminalError(MicrophonePermissionDeniedException())
                            activityActionsHandler.closeScreenAction.invoke()
                        }
                    }
                }
            }

            // Suspends until screen-recording init leaves INITIALIZING, with audio requested to
            // match the stream-audio setting.
            val screenRecordingInitState = screenRecordingInitializer
                .getRecordingState(idScan.isStreamAudioEnabled)
                .first { it != ScreenRecordingInitializer.ScreenRecordingInitState.INITIALIZING }

            if (screenRecordingInitState == ScreenRecordingInitializer.ScreenRecordingInitState.PERMISSION_DENIED) {
                idCaptureRepository.reportTerminalError(PermissionDeniedException())
                activityActionsHandler.closeScreenAction.invoke()
            } else {
                // The session is initialized on the background dispatcher, and any result other
                // than FAILED starts publishing.
                val openTokStatus = withContext(dispatcher) { openTokBinder.initSession() }
                if (openTokStatus != OpenTokBinder.OpenTokSessionInitResult.FAILED) {

                    // The capturer is built from the initialized camera state and the analyzer's
                    // format. The analyzer's frame callback then forwards each frame to it;
                    // updateStateOnUploadSuccess clears that callback, and
                    // performInjectionDetection detaches it and puts it back.
                    CameraXVideoCapturer(
                        incodeCameraInitState = state,
                        analyzerFormat = incodeCamera.config.analyzerFormat,
                    ).apply {
                        openTokBinder.start(this, idScan.isStreamAudioEnabled)
                        frameAnalyzerWrapper.onFrameCallback = { frame -> onFrame(frame) }
                    }
                }
            }

            // With TalkBack on, the spoof and glare thresholds are cleared from the state and the
            // announcement gets 2 s before auto capture starts.
            if (talkBackUtil.isAccessibilityActive()) {
                updateUiState { it.copy(spoofThreshold = null, glareThreshold = null) }
                talkBackUtil.announce(R.string.onboard_sdk_validation_voice_over_back_camera_started)
                delay(2000L)
            }

            // Setting isAutoCaptureMode releases awaitCaptureReadiness, so candidate handling in
            // processAnalyzerEvents cannot begin before this point.
            updateUiState {
                it.copy(
                    isAutoCaptureMode = true,
                )
            }

            // The expiration timer and the first-classification report both start only after
            // camera, recording and streaming setup has finished.
            startAutoCaptureExpirationTimer()

            sendAnalyticsEventForFirstClassification()
        }
    }

    private fun canStartStreaming(): Boolean {
        // Example: recording enabled, streaming disabled and stream audio on gives true. With
        // recording and streaming both disabled, the audio setting is never read.
        if (!screenRecordingInitializer.isRecordingEnabled() && !openTokBinder.isStreamingEnabled()) {
            return false
        }
        return idScan.isStreamAudioEnabled
    }

    // ---- analyzer events (.6, .5, .8, .9, .13, .18) ----

    private fun enableRecognition() {
        recognitionEnabled = true
    }

    internal fun documentAnalyzerEvents(): Flow<DocumentAnalysisEvent> {
        // buffer(1) lets the camera run one event ahead of a slow collector. The filter reads
        // recognitionEnabled for each event, so events are dropped until enableRecognition runs.
        return incodeCamera.analysisEvents.buffer(1).filter { recognitionEnabled }
    }

    /**
     * Check if document analyzer events should be processed: only while no auto capture result
     * is stored and event processing is not to be skipped.
     */
    internal suspend fun shouldProcessAnalyzerEvents(): Boolean {
        return !captureResultHolder.containsAutoCaptureResult() && !shouldSkipAnalyzerEvents()
    }

    private fun processAnalyzerEvents() {
        // Lets through only the first accepted candidate of this call; the flag flips to false
        // before the handler runs.
        val hasAutoCaptured = Ref.BooleanRef()
        hasAutoCaptured.element = true
        viewModelScope.launch(dispatcher) {
            val isCaptureReady = Ref.BooleanRef()
            // Readiness is awaited in a child coroutine so the fixed delay below starts at once.
            // isCaptureReady stays false until auto capture mode is on.
            launch {
                isCaptureReady.element = awaitCaptureReadiness()
            }

            // Candidates are only handled once 1.5 s have passed after the readiness check started.
            delay(1500L)

            launch {
                // Candidates that arrive before readiness are ignored, not queued, and so is every
                // candidate after the first accepted one.
                frameAnalyzerWrapper.documentAnalysisEvent.collect { event ->
                    if (event is DocumentAnalysisEvent.CaptureCandidateGenerated &&
                        isCaptureReady.element && hasAutoCaptured.element
                    ) {
                        hasAutoCaptured.element = false
                        handleCaptureCandidateGenerated(event)
                    }
                }
            }
        }
    }

    // Cancels any earlier run, then reports the first frame classification
    // from the document analyzer events and stops collecting.
    private fun sendAnalyticsEventForFirstClassification() {
        // Cancelling the previous job first leaves at most one pending report, so a repeated setup
        // does not send the first classification twice.
        analyticsJob?.cancel()
        analyticsJob = viewModelScope.launch(dispatcher) {
            documentAnalyzerEvents()
                .filter { it is DocumentAnalysisEvent.FrameClassified }
                .map { it as DocumentAnalysisEvent.FrameClassified }
                .collect { event ->
                    analytics.documentClassified(
                        event.isDocumentDetected,
                        idType.toString()
                    )
                    // Cancelling the surrounding job ends collect after the first FrameClassified,
                    // so each job makes exactly one documentClassified call.
                    this@launch.cancel()
                }
        }
    }

    // Body is resolved through the shared member dispatcher.
    private fun shouldHandleEvent(event: DocumentAnalysisEvent): Boolean =
        dispatchCall(arrayOf<Any?>(this, event), -1011946361, 1011946367, System.identityHashCode(this)) as Boolean

    /**
     * Suspends through dispatchCall, with this, both flags and the continuation packed into args.
     */
    private suspend fun handleFlags(firstFlag: Boolean, secondFlag: Boolean): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatchCall(
                arrayOf<Any?>(this, firstFlag, secondFlag, continuation),
                1997493466,
                -1997493462,
                System.identityHashCode(this)
            )
        }

    // Manual captures need both the new and the stored event classified; auto captures only the new one
    private fun requiresManualProcessing(event: DocumentAnalysisEvent): Boolean {
        // Example: a manual capture whose new event is classified but whose stored event is not
        // returns true. An auto capture with a classified new event returns false whatever the
        // stored event holds.
        val classified = event.isClassified
        // The manual result is used when both are held. With neither held, the !! throws
        // NullPointerException, so a stored result must exist before this is called.
        val capturedEvent: DocumentAnalysisEvent =
            captureResultHolder.manualCaptureResult ?: captureResultHolder.autoCaptureResult!!
        val capturedClassified = capturedEvent.isClassified

        // Log text is encoded and decoded at runtime
        val firstPart = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8,
            (ExpandableListView.getPackedPositionChild(0L) + 48743).toChar(),
            View.resolveSizeAndState(0, 0, 0) + 209,
            firstPart,
        )
        val message = StringBuilder(27).append((firstPart[0] as String).intern()).append(classified)
        val complexToFloat = TypedValue.complexToFloat(0)
        val secondPart = arrayOfNulls<Any>(1)
        decodeIndexedString(
            null,
            null,
            "",
            127 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            secondPart,
        )
        message.append((secondPart[0] as String).intern()).append(capturedClassified)
        val thirdPart = arrayOfNulls<Any>(1)
        decodeIndexedString(null, null, "", 127 - KeyEvent.normalizeMetaState(0), thirdPart)
        Timber.d(message.append((thirdPart[0] as String).intern()).toString())

        if (captureResultHolder.isManualCapture()) {
            return !(classified && capturedClassified)
        }
        return !classified
    }

    // ---- document type and side (.10, .14, .16) ----

    /**
     * Counts consecutive detections for which [matchesDocumentType] holds.
     * On the third one in a row, shows the wrong-side error state,
     * resets the count and returns true.
     */
    private fun warnAboutWrongIdSideIfNeeded(detectedType: DocumentType): Boolean {
        // Example while capturing FRONT_ID with the back-as-front check on: BACK_ID three times
        // gives counts 1, 2, 3 and the error. BACK_ID, NONE, BACK_ID resets to 0 in between and
        // reaches only 1.
        if (isSideAllowed(detectedType)) {
            consecutiveWrongSideCount++
        } else {
            consecutiveWrongSideCount = 0
        }

        if (consecutiveWrongSideCount == 3) {
            val detectedSide = lastDocumentType!!.name
            val decoded = arrayOfNulls<Any>(1)
            decodeIndexedString(null, null, "", TextUtils.indexOf("", '0', 0, 0) + 128, decoded)
            Timber.d(StringBuilder(52).append((decoded[0] as String).intern()).append(detectedSide).toString())
            updateUiState {
                // The error variant follows the side being captured, not the one detected;
                // PASSPORT and BACK_ID captures both get the back variant.
                if (documentType == DocumentType.FRONT_ID) {
                    CaptureUiState.ErrorWrongIdSideFront(it)
                } else {
                    CaptureUiState.ErrorWrongIdSideBack(it)
                }
            }
            consecutiveWrongSideCount = 0
            return true
        }
        return false
    }

    /**
     * True when the detected side is the opposite of the side in capture and the matching check is
     * enabled; NONE and PASSPORT never count. Example: capturing BACK_ID with the front-as-back
     * check on and FRONT_ID detected gives true.
     */
    private fun isSideAllowed(newType: DocumentType?): Boolean {
        val backShownAsFront = idScan.isEnabledBackShownAsFrontCheck &&
                documentType == DocumentType.FRONT_ID && newType == DocumentType.BACK_ID
        val frontShownAsBack = idScan.isEnabledFrontShownAsBackCheck &&
                documentType == DocumentType.BACK_ID && newType == DocumentType.FRONT_ID
        return backShownAsFront || frontShownAsBack
    }

    // False when the detected side contradicts the side being captured
    private fun isDetectedSideValid(type: DocumentType): Boolean {
        // Unlike isSideAllowed, NONE also counts as a contradiction here, so an undetected side
        // blocks an auto capture whenever either check applies. A PASSPORT capture never triggers
        // either check.
        val backShownAsFront = idScan.isEnabledBackShownAsFrontCheck
                && documentType == DocumentType.FRONT_ID
                && (type == DocumentType.BACK_ID || type == DocumentType.NONE)
        val frontShownAsBack = idScan.isEnabledFrontShownAsBackCheck
                && documentType == DocumentType.BACK_ID
                && (type == DocumentType.FRONT_ID || type == DocumentType.NONE)
        return !backShownAsFront && !frontShownAsBack
    }

    private fun changeDocumentTypeIfNeeded(newType: DocumentType): Boolean {
        // Only a PASSPORT or FRONT_ID capture can switch, and only to the other of those two; a
        // BACK_ID capture never changes type here.
        when (documentType) {
            DocumentType.PASSPORT,
            DocumentType.FRONT_ID ->
                when (newType) {
                    DocumentType.PASSPORT, DocumentType.FRONT_ID ->
                        if (documentType != newType) {
                            // Example capturing FRONT_ID: PASSPORT sets lastDocumentType and
                            // restarts the streak, which ++ takes to 1; two more PASSPORT
                            // detections give 2 and 3, and the third switches and returns true.
                            if (lastDocumentType != newType) {
                                lastDocumentType = newType
                                sameTypeStreak = 0
                            }
                            // The displayed type only changes after 3 consecutive detections
                            if (++sameTypeStreak >= 3) {
                                documentType = newType
                                updateUiState { IdCaptureViewModelChangeDocumentTypeIfNeeded1(newType)(it) }
                                return true
                            }
                        } else {
                            // Seeing the current type again breaks the streak, and so does any
                            // BACK_ID or NONE detection in the branch below.
                            sameTypeStreak = 0
                        }
                    else -> {
                        sameTypeStreak = 0
                    }
                }
            else -> {}
        }
        return false
    }

    internal fun handleIdTypeExtracted(
        result: DocumentAnalysisEvent.IdTypeExtracted,
    ): Boolean {
        val idTypeOut = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 31,
            (7024 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
            40 - KeyEvent.getDeadChar(0, 0),
            idTypeOut
        )
        val sideOut = arrayOfNulls<Any>(1)
        decodeIndexedString(null, null, "", ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 126, sideOut)
        Timber.d((idTypeOut[0] as String).intern() + result.idType + (sideOut[0] as String).intern() + result.side)
        // Both checks always run, so the type streak advances even for an allowed type. Example:
        // idType ID while capturing FRONT_ID, PASSPORT extracted three times: false, false, then
        // true because the type switches.
        val isTypeAllowed = isDocumentTypeAllowed(getDocumentType(result))
        val typeChanged = changeDocumentTypeIfNeeded(getDocumentType(result))
        if (!isTypeAllowed && !typeChanged) return false
        return true
    }

    internal suspend fun switchOrientationIfNeeded(vertical: Boolean, withDelay: Boolean) {
        val requestedPart = arrayOfNulls<Any>(1)
        decodeString(
            19 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
            22 - View.resolveSizeAndState(0, 0, 0),
            requestedPart,
        )
        Timber.d(StringBuilder(23).append((requestedPart[0] as String).intern()).append(vertical).toString())

        // When the frame already has the requested orientation, nothing is updated and no delay is
        // waited.
        if (uiState.value.captureFrameSpec.vertical != vertical) {
            val switchPart = arrayOfNulls<Any>(1)
            decodeIndexedString(null, null, "", 128 - SystemClock.uptimeMillis().compareTo(0L), switchPart)
            Timber.d(StringBuilder(27).append((switchPart[0] as String).intern()).append(vertical).toString())

            updateUiState { it.copy(captureFrameSpec = it.captureFrameSpec.copy(vertical = vertical)) }
            // withDelay makes the caller wait 1.5 s after the switch; handleAutoCaptureObtained
            // and handleOrientation pass false.
            if (withDelay) {
                delay(1500L)
            }
        }
    }

    // ---- auto capture (.11, .14, .16, .5) ----

    private fun startAutoCaptureExpirationTimer() {
        // The handler watches a fresh documentAnalyzerEvents chain in viewModelScope and calls
        // switchToManualCapture when it expires.
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            flow = documentAnalyzerEvents(),
            scope = viewModelScope,
            onTimeout = ::switchToManualCapture
        )
    }

    private fun cancelCaptureTimers() {
        // Besides stopping the timers, this drops any held capture result through
        // onAutoCaptureCancelled.
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        onAutoCaptureCancelled()
    }

    // Handled through the class's indexed dispatch stub
    private suspend fun handleCaptureCandidateGenerated(generated: DocumentAnalysisEvent.CaptureCandidateGenerated): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatchCall(arrayOf(this, generated, continuation), -1657710577, 1657710580, System.identityHashCode(this))
        }

    internal suspend fun handleAutoCaptureObtained(
        result: DocumentAnalysisEvent.CaptureCandidateGenerated
    ) {
        val obtainedOut = arrayOfNulls<Any>(1)
        decodeIndexedString(null, null, "", 127 - TextUtils.getCapsMode("", 0, 0), obtainedOut)
        Timber.d((obtainedOut[0] as String).intern() + result)
        val type = getDocumentType(result.captureInfo)
        // A candidate whose side contradicts the side in capture, or is NONE while a check
        // applies, is dropped before the timers are touched.
        if (!isDetectedSideValid(type)) return

        // The timers stop first so manual capture cannot take over during the countdown. The
        // holder decides whether this candidate replaces a stored one.
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        captureResultHolder.updateAutoCaptureResultConditionally(result)
        attemptCount = 0

        // The type switch's result is not checked. The candidate's orientation is applied without
        // the extra delay; a missing isVertical counts as horizontal.
        changeDocumentTypeIfNeeded(getDocumentType(result.captureInfo))
        val isPortrait = result.captureInfo.isVertical == true
        switchOrientationIfNeeded(isPortrait, false)

        val jobStartedOut = arrayOfNulls<Any>(1)
        decodeString(
            40 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 36506).toChar(),
            72 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            jobStartedOut
        )
        Timber.d((jobStartedOut[0] as String).intern())
        // Keeps looking for a better candidate while the countdown runs
        val betterCaptureJob = viewModelScope.launch(dispatcher) {
            findBetterCapture(result)
        }

        // Shows 3, 2 and 1 for 500 ms each, then the final state for 200 ms: 1.7 s from the first
        // digit until the result is read.
        repeat(3) {
            val remainingCountdownNumber = 3 - it
            updateUiState { IdCaptureViewModelHandleAutoCaptureObtained2(remainingCountdownNumber)(it) }
            delay(500L)
        }

        updateUiState { IdCaptureViewModelHandleAutoCaptureObtained3(it) }
        delay(200L)

        // join waits until the search has fully stopped, so the result read next cannot be
        // replaced afterwards.
        betterCaptureJob.cancel()
        betterCaptureJob.join()

        val autoCaptureResult = captureResultHolder.autoCaptureResult
        val completeOut = arrayOfNulls<Any>(1)
        decodeIndexedString(
            null, null, "",
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 127,
            completeOut
        )
        Timber.d((completeOut[0] as String).intern() + autoCaptureResult)
        // Clears only the side-check counts for the next side; the held result stays in
        // captureResultHolder.
        resetState()
    }

    private fun switchToManualCapture() {
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()

        // Runs on the main dispatcher. The flag flips and analytics fire only on the first switch,
        // while later calls still reapply the manual UI state.
        viewModelScope.launch {
            if (!isManualCaptureMode) {
                isManualCaptureMode = !isManualCaptureMode

                // BACK_ID stores the back event, and FRONT_ID and PASSPORT both store the front
                // one. The id type sent is PASSPORT only for a PASSPORT documentType.
                analytics.storeEventValue(
                    if (documentType != DocumentType.BACK_ID) Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.name
                    else Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.name
                )

                analytics.sendSwitchToManualEvent(
                    documentType,
                    idScan.idCategory,
                    if (documentType == DocumentType.PASSPORT) {
                        IdScan.IdType.PASSPORT
                    } else {
                        IdScan.IdType.ID
                    }
                )
            }

            updateUiStateToManualCapture()
        }
    }

    // ---- analysing and upload (.16, .17) ----

    internal fun showAnalyzingState(isAgeAssuranceEnabled: Boolean, image: ImageBitmap, isAgeAssuranceUXEnabled: Boolean?) {
        val length = PointF.length(0.0f, 0.0f)
        val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            53 - (ViewConfiguration.getTouchSlop() shr 8),
            (lengthSign + 37517).toChar(),
            TextUtils.indexOf("", "") + 110,
            prefix
        )
        val separator = arrayOfNulls<Any>(1)
        decodeIndexedString(null, null, "", 127 - View.MeasureSpec.makeMeasureSpec(0, 0), separator)
        Timber.d((prefix[0] as String).intern() + isAgeAssuranceEnabled + (separator[0] as String).intern() + isAgeAssuranceUXEnabled)
        // Apart from the log line, only image reaches the reducer, together with true and this
        // view model.
        updateUiState(AnalyzingStateReducer(image, true, this))
    }

    internal suspend fun simulateAnalyzingAnimationProgress(result: Deferred<IdScanResult?>) {
        // Example: progress passes 0.6 after about a dozen 300 ms steps. From then on each step
        // waits progress × 2000 + 1000 ms, so 0.65 waits 2300 ms and 0.7 waits 2400 ms. The loop
        // ends once the Deferred is no longer active.
        var progress = 0f

        while (result.isActive) {
            progress += 0.05f
            // The analyzing model is taken from the current view model state, not from the reducer's argument.
            updateUiState {
                it.copy(
                    analyzingDocumentModel = uiState.value.analyzingDocumentModel?.copy(progress = progress)
                )
            }
            delay(
                if (progress > 0.6f)
                    (progress * 2000).toLong().plus(1000)
                else
                    300
            )
        }

        // Whatever progress was reached, the bar ends at 1 and stays there for 300 ms before the
        // call returns.
        updateUiState {
            it.copy(
                analyzingDocumentModel = uiState.value.analyzingDocumentModel?.copy(progress = 1f)
            )
        }
        delay(300)
    }

    internal fun updateStateOnUploadSuccess(data: IdScanResult, side: Side?) {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
        val message = arrayOfNulls<Any>(1)
        decodeIndexedString(null, null, "", 127 - fractionSign, message)
        Timber.d((message[0] as String).intern() + documentType)
        // Clearing the callback stops analyzer frames from being forwarded to the video capturer
        // set up during streaming.
        frameAnalyzerWrapper.onFrameCallback = null
        analytics.sendUploadComplete(documentType)
        // Two-sided document whose back is not skipped
        if (!data.actualIdType.isSingleSided && !data.skipBackIdCapture) {
            // When the back is still due in a BOTH flow and the back is not what was just
            // captured, the state offers the back scan.
            if (documentType != DocumentType.BACK_ID && idScan.scanStep == IdScan.ScanStep.BOTH && Side.BACK != null) {
                updateUiState { oldState ->
                    CaptureUiState.Transitions.SuccessfullyProcessedScanBack(oldState).copy(
                        captureFrameSpec = adjustFrameSpec(oldState.captureFrameSpec),
                        isAgeAssuranceUXEnabled = idCaptureRepository.isAgeAssuranceUXEnabled
                    )
                }
                return
            }
        }
        if (documentType == DocumentType.FRONT_ID &&  Side.BACK == null) {
            updateUiState { oldState ->
                CaptureUiState.Transitions.SuccessfullyProcessedScanFront(oldState).copy(
                    captureFrameSpec = adjustFrameSpec(oldState.captureFrameSpec),
                    isAgeAssuranceUXEnabled = idCaptureRepository.isAgeAssuranceUXEnabled
                )
            }
            return
        }
        // Every outcome here applies the same frame-spec adjustment and the repository's
        // age-assurance UX flag.
        updateUiState { oldState ->
            CaptureUiState.Transitions.SuccessfullyProcessedContinue(oldState).copy(
                captureFrameSpec = adjustFrameSpec(oldState.captureFrameSpec),
                isAgeAssuranceUXEnabled = idCaptureRepository.isAgeAssuranceUXEnabled
            )
        }
    }

    // ---- camera tweaks and the injection test (.15, .17, .18, .5) ----

    // Runs a zoom test and an exposure brightness check on the camera and returns the status code:
    // -1 not performed, 0 zoom test passed, -2 zoom test failed, -3 zoom test error,
    // 1 exposure check passed, 3 exposure check failed, 4 exposure check error.
    internal suspend fun performInjectionDetection(): Int {
        // A disabled test returns 0, the same code as a passed zoom test, and sends no signal.
        if (!idCaptureRepository.isIdealEnvironmentTestEnabled) {
            return 0
        }

        // The streaming frame callback is detached so test frames are not forwarded. It is put
        // back after both tests, whatever their outcome.
        val onFrameCallback = frameAnalyzerWrapper.onFrameCallback
        frameAnalyzerWrapper.onFrameCallback = null
        val injectionStatusCode = Ref.IntRef()
        // -1 survives only when neither zoom nor exposure compensation is supported.
        injectionStatusCode.element = -1

        try {
            if (incodeCamera.isZoomSupported) {
                processFrameAndRevertCameraOperation(
                    { it.zoomIn() },
                    { bitmap: Bitmap ->
                        val event = frameAnalyzerWrapper.frameAnalyzer!!.processBitmap(bitmap)
                        val zoomedFrameSource = if (documentType == DocumentType.BACK_ID) {
                            ZoomFrameSource.BACK
                        } else {
                            ZoomFrameSource.FRONT
                        }
                        idCaptureRepository.sendZoomedFrameIfNeeded(zoomedFrameSource, bitmap)
                        injectionStatusCode.element = if (isZoomTestSuccessful(event)) 0 else -2
                    },
                    { it.resetZoom() },
                    idCaptureRepository.zoomOperationDelayMs
                )
            }
        } catch (e: java.lang.Exception) {
            val logMessage = arrayOfNulls<Any>(1)
            decodeString(
                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 45,
                (29396 - Color.green(0)).toChar(),
                211 - AndroidCharacter.getMirror('0').code,
                logMessage
            )
            Timber.d((logMessage[0] as String).intern())
            injectionStatusCode.element = -3
        }

        // The exposure test runs whenever the zoom test did not pass: when it failed, threw, or
        // zoom was unsupported. Example: no zoom support leaves -1, so exposure decides.
        if (injectionStatusCode.element != 0) {
            try {
                if (incodeCamera.isExposureCompensationSupported) {
                    // The current index is read first so the second step can hand it to
                    // ExposureSetter after the frame is measured.
                    val exposureIndex = incodeCamera.exposureCompensationIndex
                    val maxExposureBrightness = processFrameAfterCameraOperation(
                        { it.setMaxExposureCompensation() },
                        { bitmap: Bitmap -> getCenterBrightnessLevel(bitmap) },
                        idCaptureRepository.exposureOperationDelayMs
                    )
                    val minExposureBrightness = processFrameAndRevertCameraOperation(
                        MinExposureCompensationReset,
                        { bitmap: Bitmap -> getCenterBrightnessLevel(bitmap) },
                        ExposureSetter(exposureIndex),
                        idCaptureRepository.exposureOperationDelayMs
                    )
                    // Example: brightness 0.9 at max and 0.5 at min gives 1.8, so 1; 0.7 and 0.6
                    // give about 1.17, so 3. A min of 0 gives Infinity or NaN, and neither is
                    // below 1.4, so 1.
                    injectionStatusCode.element = if (maxExposureBrightness / minExposureBrightness < 1.4f) 3 else 1
                }
            } catch (e: java.lang.Exception) {
                val logMessage = arrayOfNulls<Any>(1)
                decodeIndexedString(null, null, "", 127 - TextUtils.indexOf("", "", 0), logMessage)
                Timber.d((logMessage[0] as String).intern())
                injectionStatusCode.element = 4
            }
        }
        frameAnalyzerWrapper.onFrameCallback = onFrameCallback

        // -2, -3, 3 and 4 send the unsafe-environment signal. Example: a failed zoom test with no
        // exposure support returns -2 and signals.
        if (injectionStatusCode.element != -1
            && injectionStatusCode.element != 0
            && injectionStatusCode.element != 1
        ) {
            idCaptureRepository.sendUnsafeEnvironmentSignal()
        }
        return injectionStatusCode.element
    }

    private suspend fun <R> tweakCameraSettingsAndAnalyseCapture(
        cameraTweaks: (IncodeCamera<DocumentAnalysisEvent>) -> Unit,
        analyseCapture: suspend (Bitmap) -> R,
        afterAnalyseTweaks: ((IncodeCamera<DocumentAnalysisEvent>) -> Unit)? = null,
        afterAnalyseDelayBetweenTweaks: Long
    ): R {
        // The order is: tweak, take the next analyzer bitmap, analyse it, then revert and wait the
        // given delay. With no revert step no delay is waited, so the timeout that
        // processFrameAfterCameraOperation passes has no effect.
        cameraTweaks.invoke(incodeCamera)
        val bitmap = singleNextCapture()
        val result = analyseCapture(bitmap)
        if (afterAnalyseTweaks != null) {
            afterAnalyseTweaks.invoke(incodeCamera)
            delay(afterAnalyseDelayBetweenTweaks)
        }
        return result
    }

    /**
     * Packs this, the three steps, the timeout and the continuation in the order managerCall reads
     * them, and returns the dispatched value, which may be COROUTINE_SUSPENDED.
     */
    private suspend fun <R> processFrameAndRevertCameraOperation(
        before: (IncodeCamera<*>) -> Unit,
        block: suspend (Bitmap) -> R,
        after: (IncodeCamera<*>) -> Unit,
        timeout: Long
    ): R = suspendCoroutineUninterceptedOrReturn { continuation ->
        dispatchCall(
            arrayOf<Any?>(this, before, block, after, timeout, continuation),
            144042594,
            -144042594,
            System.identityHashCode(this)
        )
    }

    // Waits for the next bitmap delivered by the frame analyzer.
    internal suspend fun singleNextCapture(): Bitmap {
        // The callback is registered once first() starts collecting. When one bitmap arrives,
        // first() cancels the flow and awaitClose runs the reset.
        val bitmap = callbackFlow<Bitmap> {
            frameAnalyzerWrapper.setOnBitmapCallback(SingleNextCaptureCallback(this))
            awaitClose(FrameAnalyzerCallbackReset(this@IdCaptureViewModel))
        }.first()
        // With glareThresholdCounter at its initial 0, spoofThresholdCounter becomes 113.
        val counter = glareThresholdCounter + 113
        spoofThresholdCounter = counter % 128
        return bitmap
    }

    /**
     * Checks for the brightness level in the center of the image.
     */
    private fun getCenterBrightnessLevel(bitmap: Bitmap): Float {
        return ImageProcessingKit.getCenterBrightnessLevel(bitmap)
    }

    // ---- click handlers (.4, .6, .7, .8, .13, .16) ----

    private fun handleHelpLetsScanClick() {
        // Leaves help for a fresh auto scan: the held result, manual mode and side counts are
        // reset and the timer restarts before the UI transform is applied.
        localizationLanguageEnabled = false
        resetCaptureState()
        viewModelScope.launch {
            updateUiState(HandleHelpLetsScanClickTransform)
        }
    }

    private fun handleRetakeScanClick() {
        viewModelScope.launch {
            // The held result is cleared first so the retake cannot reuse an earlier candidate.
            captureResultHolder.clear()
            if (isManualCaptureMode) {
                updateUiStateToManualCapture()
            } else {
                updateUiState(RetakeScanStateReducer)
                startAutoCaptureExpirationTimer()
            }
        }
        // Obfuscation counter, kept as in the original flow
        val next = callCounterSource + 83
        // With callCounterSource at its initial 0, callCounterTarget becomes 83.
        callCounterTarget = next % 128
    }

    private fun handleScanIdFrontClick() {
        viewModelScope.launch {
            // documentType is set before proceedWithNextSideCapture because finishCapture builds
            // the new frame spec from it.
            documentType = DocumentType.FRONT_ID
            proceedWithNextSideCapture()
        }
    }

    /**
     * Switches to the back side of the ID, updates the UI, waits briefly and then
     * continues with the next side capture.
     */
    private fun handleScanIdBackClick() {
        viewModelScope.launch {
            documentType = DocumentType.BACK_ID

            updateUiState(ScanIdBackStateReducer)

            // The back-scan state shows for 1.5 s before the new frame and capture mode are
            // applied.
            delay(1500)
            proceedWithNextSideCapture()
        }
    }

    private fun handleCloseClick() {
        viewModelScope.launch {
            updateUiState(HandleCloseClickTransform(this@IdCaptureViewModel))
        }
    }

    private fun onClickClose() {
        dispatchCall(arrayOf<Any?>(this), -872445797, 872445798, System.identityHashCode(this))
    }

    private fun completeIdCapture() {
        // The repository completes the capture before the screen closes.
        idCaptureRepository.completeIdCapture()
        activityActionsHandler.closeScreenAction.invoke()
    }

    /**
     * Proceeds with the next side capture: resets the analyzing flag and clears the held capture result.
     */
    private suspend fun proceedWithNextSideCapture() {
        // Clearing isAnalyzing lets analyzer events through again, unless manual mode or the help
        // dialog still holds them back.
        isAnalyzing = false
        captureResultHolder.clear()
        finishCapture()
    }

    private fun handleStreamingAndRecordingAndProceedDispatched() {
        // Same keys as the dispatch at the end of init.
        dispatchCall(arrayOf<Any?>(this), 1302808891, -1302808889, System.identityHashCode(this))
    }

    private fun dispatchBooleanQuery(): Boolean {
        // Same keys as the pause decision in onUiStateChanged; the result is cast to Boolean.
        return dispatchCall(arrayOf(this), -1490733295, 1490733302, System.identityHashCode(this)) as Boolean
    }

    // Routes this view model through the shared static dispatcher.
    private fun runDispatchedTask() {
        // Same keys as the HelpClicked route in onEvent.
        dispatchCall(arrayOf<Any?>(this), 83944795, -83944787, System.identityHashCode(this))
    }

    // Routes this call through the shared static dispatcher.
    private fun dispatchSelf() {
        // Same keys as the ManualCaptureClicked route in onEvent.
        dispatchCall(
            arrayOf<Any?>(this),
            -551927917,
            551927922,
            System.identityHashCode(this)
        )
    }

    // ---- members that no piece holds, written from their callers ----

    /** The ID type the capture was started for; the upload sends it. */
    internal val selectedIdType: IdScan.IdType
        get() = idType

    /**
     * The analyzer's rejections and the ID type it reads, through the first commit's flows and
     * collectors; while a read ID type is being handled (1.5 s) the rejections are held back.
     */
    private fun subscribeToCaptureDelegates() {
        // Both pipelines get this same reference, and it is the only state they share here.
        val idTypeHandled = Ref.BooleanRef()
        viewModelScope.launch(dispatcher) {
            IdCaptureMapFlow(FilteredAnalysisFlow(documentAnalyzerEvents(), idTypeHandled, this@IdCaptureViewModel))
                .collect(AnalysisAbortEventCollector(this@IdCaptureViewModel, idTypeHandled))
        }
        viewModelScope.launch(dispatcher) {
            IdTypeFilterFlow(documentAnalyzerEvents(), this@IdCaptureViewModel)
                .filterIsInstance<DocumentAnalysisEvent.IdTypeExtracted>()
                .collect(IdTypeExtractedCollector(idTypeHandled, this@IdCaptureViewModel))
        }
    }

    /** Once the camera is up, recognition starts and the scan of the side in view begins. */
    private fun observeCameraState() {
        viewModelScope.launch {
            // Suspends until the first Initialized state; an Error state alone does not release
            // it.
            incodeCamera.cameraState.first { it is IncodeCameraState.Initialized }
            // Recognition is enabled before the Init state, so the analyzer collectors start
            // receiving events as the scan UI appears.
            enableRecognition()
            updateUiState { CaptureUiState.Init(it) }
        }
    }

    /** The frame's orientation and the capture candidates, through the first commit's collector. */
    private fun observeFrameAnalysis() {
        viewModelScope.launch(dispatcher) {
            AnalyzerCaptureFilterFlow(IdCaptureViewModelDocumentAnalyzerEventsFilter1(documentAnalyzerEvents(), this@IdCaptureViewModel))
                .collect(ProcessAnalyzerCapturesCollector(this@IdCaptureViewModel))
        }
    }

    internal suspend fun handleOrientation(isVertical: Boolean) {
        switchOrientationIfNeeded(isVertical, false)
    }

    /** Analyzer events wait while the user captures by hand, reads the help, or a capture is analysed. */
    private fun shouldSkipAnalyzerEvents(): Boolean =
        isManualCaptureMode || isAnalyzing || uiState.value.showHelpDialog

    /** Passports are captured as passports, IDs as IDs; an unread type is never allowed. */
    private fun isDocumentTypeAllowed(type: DocumentType): Boolean =
        type != DocumentType.NONE && (type == DocumentType.PASSPORT) == (idType == IdScan.IdType.PASSPORT)

    /** Waits until the capture scans automatically. */
    private suspend fun awaitCaptureReadiness(): Boolean =
        uiState.first { it.isAutoCaptureMode }.isAutoCaptureMode

    private fun onAutoCaptureCancelled() {
        captureResultHolder.clear()
    }

    /** While the countdown runs, a better candidate replaces the held one (the first commit's emitter). */
    private suspend fun findBetterCapture(candidate: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        AutoCaptureCandidateFlow(AutoCaptureObtainedFilterFlow(documentAnalyzerEvents()))
            .collect(AutoCaptureObtainedEmitter(candidate, this))
    }

    /** A side is captured: the counts of the side checks start over. */
    private fun resetState() {
        consecutiveWrongSideCount = 0
        sameTypeStreak = 0
        lastDocumentType = null
    }

    /** Back to scanning automatically, with nothing held from before. */
    private fun resetCaptureState() {
        captureResultHolder.clear()
        isManualCaptureMode = false
        resetState()
        startAutoCaptureExpirationTimer()
    }

    /** The next side: its frame and hint, captured the way the last one was. */
    private fun finishCapture() {
        // The analyzer resumes before the new frame is shown, and the orientation of the previous
        // side is kept.
        frameAnalyzerWrapper.resume()
        updateUiState {
            CaptureUiState.Init(
                CaptureUiState.withFrameSpec(
                    it,
                    adjustFrameSpec(CaptureUiState.CaptureFrameSpec.from(documentType, it.captureFrameSpec.vertical)),
                )
            )
        }
        // A manual session stays manual for the next side; otherwise the auto-capture timer starts
        // again.
        if (isManualCaptureMode) updateUiStateToManualCapture() else startAutoCaptureExpirationTimer()
    }

    private fun onSmallScreenDeviceDetected() {
        shouldUseCondenseLayout = true
        // The flag is set first because adjustFrameSpec reads it.
        updateUiState { it.copy(captureFrameSpec = adjustFrameSpec(it.captureFrameSpec)) }
    }

    /** The zoomed frame passes when the analyzer still finds the document in it. */
    private fun isZoomTestSuccessful(event: DocumentAnalysisEvent?): Boolean =
        event != null && event !is DocumentAnalysisEvent.NoDocumentDetected

    /**
     * No revert step is passed, so the camera keeps the tweak after the frame is analysed.
     */
    private suspend fun <R> processFrameAfterCameraOperation(
        before: (IncodeCamera<DocumentAnalysisEvent>) -> Unit,
        block: suspend (Bitmap) -> R,
        timeout: Long,
    ): R = tweakCameraSettingsAndAnalyseCapture(before, block, null, timeout)

    /**
     * Uploads the capture through the first commit's upload step ([startDocumentUploadStep]); a failure
     * goes to [IdCaptureExceptionHandler].
     */
    internal fun startDocumentUpload() {
        // isAnalyzing is set inside the launched coroutine, so events are held back only once it
        // starts. Failures go to IdCaptureExceptionHandler instead of the default handler.
        viewModelScope.launch(IdCaptureExceptionHandler(CoroutineExceptionHandler, this)) {
            isAnalyzing = true
            startDocumentUploadStep(this)
        }
    }

    /**
     * Holds the static table, the counters and the dispatch routing shared by every instance.
     */
    companion object {
        private var encodedBytes: ByteArray? = null
        private val byteShift = 0
        private var configSeed = 0
        private var delayedIntroSeed = 0L
        private var themeCharsA = charArrayOf()
        private var themeCharsB = charArrayOf()
        private var recognitionFlag = false
        private var spoofFlag = false
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var cipherKey: Int = 0
        internal var guardSeed: Int = 0
        internal var guardState: Int = 0
        internal var callCounterTarget = 0
        internal var callCounterSource = 0
        private var spoofThresholdCounter = 0
        private var glareThresholdCounter = 0

        @JvmField
        var flowCounter = 0

        @JvmField
        var flowCounterShadow = 0

        @JvmField
        internal var spoofIndex: Int = 0

        @JvmField
        internal var glareIndex: Int = 0

        /**
         * Runs once when the class is first used. The table and counters are set before
         * initConfig, and then spoofIndex becomes (1 + 23) % 128 = 24.
         */
        init {
            initEncodedBytes()
            counterA = 0
            counterB = 1
            spoofIndex = 0
            glareIndex = 1
            initConfig()
            val next = glareIndex + 23
            spoofIndex = next % 128
            val parity = next % 2
        }

        // Decodes a string out of encodedBytes, starting from a base value derived from seed.
        private fun decodeString(stringId: Int, mode: Short, seed: Byte): String {
            val items = encodedBytes
            var value = 104 - seed * 2
            var source = 4 - mode * 4
            val scaled = stringId * 4
            // The buffer holds 1 - 4 × stringId bytes, so only stringId 0 or below fits. With 0 it
            // holds one byte, 104 - 2 × seed, and the table is never read.
            val buf = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (items == null) {
                index = -1
                value = last + source
                source++
            }
            // Each byte is the previous value plus the next table byte, truncated to a byte. The
            // loop returns the buffer, read as ISO-8859-1, once index reaches last.
            while (true) {
                index++
                buf[index] = value.toByte()
                if (index == last) {
                    return String(buf, Charsets.ISO_8859_1)
                }
                val next = items!![source]
                source++
                value = next + value
            }
        }

        // The pieces' log messages are hidden: these decode nothing (README, "Onboarding SDK: hidden strings").
        private fun decodeString(id: Int, key: Char, length: Int, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("hidden string")

        private fun decodeIndexedString(table: IntArray?, chars: String?, base: String, length: Int, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("hidden string")

        internal fun initConfig() {
            themeCharsA = charArrayOf()
            delayedIntroSeed = -1238699157533170569L
            themeCharsB = charArrayOf()
            configSeed = -1633322810
            recognitionFlag = true
            spoofFlag = true
        }

        // Initializes the table used for decoding strings at runtime
        @JvmStatic
        private fun initEncodedBytes() {
            encodedBytes = ByteArray(0)
            cipherKey = 151
        }

        // Routes the call to one of the handlers by the key computed from c, d and e.
        @JvmStatic
        fun dispatchCall(
            args: Array<Any?>,
            c: Int, d: Int, e: Int,
        ): Any? {
            // The key sums multiples of c and d with bitwise combinations of c, d and e. Results 1
            // through 8 pick a handler, and any other value goes to managerCall.
            val notD = d.inv()
            val notE = e.inv()
            return when (c * 866 + d * -864 + ((c.inv() or notE).inv() or notD) * -865 + (e or c).inv() * 865 +
                ((c or notE).inv() or (notD or notE).inv()) * 865) {
                1 -> {
                    val model = args[0] as IdCaptureViewModel
                    // Runs on the view model's dispatcher with its exception handler, so the
                    // exception thrown inside is logged and closes the screen. The caller gets
                    // null at once.
                    model.viewModelScope.launch(model.coroutineExceptionHandler + model.dispatcher) {
                        // The table names IdCaptureRepository.uploadDocument(), in no file, while the key's one
                        // caller is the close click (onClickClose): left unjoined (README).
                        unjoined(1)
                    }
                    // With glareIndex at 1, spoofIndex becomes 60.
                    val next = glareIndex + 59
                    spoofIndex = next % 128
                    val parity = next % 2
                    null
                }
                // Keys 2, 3, 4, 6 and 7 reach handlers that throw UnsupportedOperationException on
                // the calling thread.
                2 -> facingCall(args)
                3 -> configCall(args)
                4 -> valuesCall(args)
                5 -> cameraCall(args)
                6 -> recognitionCall(args)
                7 -> spoofCall(args)
                8 -> valueCall(args)
                else -> managerCall(args)
            }
        }

        // The table's handlers. A key is joined to a member only where the code shows which one it means:
        // 5 is handleManualCaptureClick below (the table's (args) form, the manual capture click's name),
        // 8 the help click's handleHelpClick (HandleHelpClick.kt), 0 the frame-and-revert camera operation,
        // whose before/capture/after/delay steps tweakCameraSettingsAndAnalyseCapture takes. No file says
        // which member 2, 3, 4, 6 and 7 mean: they stay unjoined (README).
        private fun facingCall(args: Array<Any?>): Any? = unjoined(2)

        private fun configCall(args: Array<Any?>): Any? = unjoined(3)

        private fun valuesCall(args: Array<Any?>): Any? = unjoined(4)

        private fun cameraCall(args: Array<Any?>): Any? = handleManualCaptureClick(args)

        private fun recognitionCall(args: Array<Any?>): Any? = unjoined(6)

        private fun spoofCall(args: Array<Any?>): Any? = unjoined(7)

        /**
         * Returns null, so this key's call site gets no value back.
         */
        private fun valueCall(args: Array<Any?>): Any? {
            (args[0] as IdCaptureViewModel).handleHelpClick()
            return null
        }

        @Suppress("UNCHECKED_CAST")
        private fun managerCall(args: Array<Any?>): Any? {
            // args must follow the layout processFrameAndRevertCameraOperation builds: model,
            // before, block, after, timeout, continuation.
            val model = args[0] as IdCaptureViewModel
            val operation: suspend () -> Any? = {
                model.tweakCameraSettingsAndAnalyseCapture(
                    args[1] as (IncodeCamera<DocumentAnalysisEvent>) -> Unit,
                    args[2] as suspend (Bitmap) -> Any?,
                    args[3] as (IncodeCamera<DocumentAnalysisEvent>) -> Unit,
                    args[4] as Long,
                )
            }
            // Starts the lambda in the caller's continuation. A finished result returns directly;
            // otherwise COROUTINE_SUSPENDED passes back through
            // suspendCoroutineUninterceptedOrReturn and the caller is resumed later.
            return operation.startCoroutineUninterceptedOrReturn(args[5] as Continuation<Any?>)
        }

        private fun unjoined(key: Int): Nothing =
            throw UnsupportedOperationException("dispatch key $key: no file says which member it means")

        // Reached through the class's indexed dispatch stub; args[0] is the view model
        @JvmStatic
        private fun handleManualCaptureClick(args: Array<Any?>): Any? {
            val model = args[0] as IdCaptureViewModel
            // isProcessing is set synchronously before the capture is launched, so the state shows
            // processing even while handleManualCapture waits for the dispatcher.
            model.updateUiState { state -> state.copy(isProcessing = true) }
            val message = arrayOfNulls<Any>(1)
            decodeIndexedString(null, null, "", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, message)
            Timber.d((message[0] as String).intern() + model.documentType)
            // The capture itself runs on the view model's background dispatcher.
            model.viewModelScope.launch(model.dispatcher) {
                model.handleManualCapture()
            }
            return null
        }
    }
}
