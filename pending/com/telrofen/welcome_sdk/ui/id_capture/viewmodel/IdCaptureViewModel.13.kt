package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val idScan: IdScan,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecording: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val analytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder,
    private val ioContext: CoroutineDispatcher,
    private val openTokBinder: OpenTokBinder,
) : ViewModel() {

    private val uiState = MutableStateFlow(CaptureUiState())

    private val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent> =
        FrameAnalyzerWrapper(
            camera = camera,
            onInputActiveChanged = ::onInputActiveChanged,
            onStartingNewRecord = ::onStartingNewRecord,
            onAnalysisResult = ::onAnalysisResult,
            onAnalysisError = ::onAnalysisError,
        )

    private fun showError(error: Throwable) {
        viewModelScope.launch {
            updateUiState { showErrorState(error) }
        }
    }

    fun handleHelpClick() {
        viewModelScope.launch {
            repository.getAgent(
                onSuccess = { agent -> updateUiState { handleHelpClickOnSuccessState(agent) } },
                onError = { updateUiState { handleHelpClickOnErrorState() } },
            )
        }
    }

    private fun processAnalyzerCaptures() {
        viewModelScope.launch(ioContext) {
            frameAnalyzer.collect { (event, record, imageResult) ->
                if (event !is DocumentAnalysisEvent.CaptureCandidateGenerated) return@collect

                Timber.d("CAPTURE_FLOW: ${record.type.name}")

                captureResultHolder.autoCaptureResult = event
                captureResultHolder.manualCaptureResult = null

                frameAnalyzer.pause()
                handleResult(IdScanResult(event, imageResult?.bytes), record.side)
            }
        }
    }

    // Manual captures need both the new and the stored event classified; auto captures only the new one
    private fun requiresManualProcessing(event: DocumentAnalysisEvent): Boolean {
        val classified = event.isClassified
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

        if (captureResultHolder.isManualCapture) {
            return !(classified && capturedClassified)
        }
        return !classified
    }

    private suspend fun switchOrientationIfNeeded(vertical: Boolean, withDelay: Boolean) {
        val requestedPart = arrayOfNulls<Any>(1)
        decodeString(
            19 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
            22 - View.resolveSizeAndState(0, 0, 0),
            requestedPart,
        )
        Timber.d(StringBuilder(23).append((requestedPart[0] as String).intern()).append(vertical).toString())

        if (uiState.value.captureFrameSpec.vertical != vertical) {
            val switchPart = arrayOfNulls<Any>(1)
            decodeIndexedString(null, null, "", 128 - SystemClock.uptimeMillis().compareTo(0L), switchPart)
            Timber.d(StringBuilder(27).append((switchPart[0] as String).intern()).append(vertical).toString())

            updateUiState { it.copy(captureFrameSpec = it.captureFrameSpec.copy(vertical = vertical)) }
            if (withDelay) {
                delay(1500L)
            }
        }
    }

    private fun canStartStreaming(): Boolean {
        if (!screenRecording.isRecordingEnabled() && !openTokBinder.isStreamingEnabled()) {
            return false
        }
        return idScan.isStreamAudioEnabled()
    }

    private fun onUiStateChanged(previousState: CaptureUiState, newState: CaptureUiState) {
        frameAnalyzer.pauseImageProcessing(
            dispatch(arrayOf<Any?>(this), -1490733295, 1490733302, System.identityHashCode(this)) as Boolean
        )
        analytics.trackUIStateUpdateIfNeeded(previousState, newState)
    }
}
