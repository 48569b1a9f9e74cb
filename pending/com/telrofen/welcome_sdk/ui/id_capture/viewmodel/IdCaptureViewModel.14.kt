package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.getDocumentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

// Part 15 of 19 of IdCaptureViewModel. This part holds the auto-capture flow,
// document type change handling, ID type extraction and the related state.
// Members this part uses that are declared in other parts:
//   private fun decryptString(ints: IntArray?, s: String?, s1: String, i: Int, os: Array<Any?>)
//   private fun buildNameFromChars(i: Int, c: Char, i1: Int, os: Array<Any?>)
//   private fun shouldProcessDocument(type: DocumentType): Boolean
//   private fun isDocumentTypeAllowed(type: DocumentType): Boolean
//   private fun updateUiState(function: (CaptureUiState) -> CaptureUiState)
//   private suspend fun applyCaptureOrientation(vertical: Boolean, flag: Boolean)
//   private fun resetState()
internal class IdCaptureViewModel : ViewModel() {

    private lateinit var repository: IdCaptureRepository
    private lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var screenRecordingInitializer: ScreenRecordingInitializer
    private lateinit var idType: IdScan.IdType
    private lateinit var idScan: IdScan
    private lateinit var analytics: IdCaptureAnalytics
    private lateinit var captureResultHolder: CaptureResultHolder
    private lateinit var captureContext: CoroutineDispatcher
    private lateinit var autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler

    private lateinit var currentDocumentType: DocumentType
    private var lastDocumentType: DocumentType? = null
    private var sameTypeStreak = 0
    private var captureAttempts = 0

    private lateinit var uiState: StateFlow<CaptureUiState>

    private suspend fun handleAutoCaptureObtained(
        result: DocumentAnalysisEvent.CaptureCandidateGenerated
    ) {
        val obtainedOut = arrayOfNulls<Any>(1)
        decryptString(null, null, "", 127 - TextUtils.getCapsMode("", 0, 0), obtainedOut)
        Timber.d((obtainedOut[0] as String).intern() + result)
        val type = result.captureInfo.getDocumentType()
        if (!shouldProcessDocument(type)) return

        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        captureResultHolder.updateAutoCaptureResultConditionally(result)
        captureAttempts = 0

        changeDocumentTypeIfNeeded(result.captureInfo.getDocumentType())
        val isPortrait = result.captureInfo.isVertical == true
        applyCaptureOrientation(isPortrait, false)

        val jobStartedOut = arrayOfNulls<Any>(1)
        buildNameFromChars(
            40 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 36506).toChar(),
            72 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            jobStartedOut
        )
        Timber.d((jobStartedOut[0] as String).intern())
        // Keeps looking for a better candidate while the countdown runs
        val betterCaptureJob = viewModelScope.launch(captureContext) {
            captureResultHolder.findBetterCapture(result)
        }

        repeat(3) {
            val remainingCountdownNumber = 3 - it
            updateUiState { state -> state.copy(autoCaptureCountdown = remainingCountdownNumber) }
            delay(500L)
        }

        updateUiState { state -> state.copy(autoCaptureCountdown = null) }
        delay(200L)

        betterCaptureJob.cancel()
        betterCaptureJob.join()

        val autoCaptureResult = captureResultHolder.getAutoCaptureResult()
        val completeOut = arrayOfNulls<Any>(1)
        decryptString(
            null, null, "",
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 127,
            completeOut
        )
        Timber.d((completeOut[0] as String).intern() + autoCaptureResult)
        resetState()
    }

    private fun isSideAllowed(newType: DocumentType?): Boolean {
        val backShownAsFront = idScan.isEnabledBackShownAsFrontCheck &&
                currentDocumentType == DocumentType.FRONT_ID && newType == DocumentType.BACK_ID
        val frontShownAsBack = idScan.isEnabledFrontShownAsBackCheck &&
                currentDocumentType == DocumentType.BACK_ID && newType == DocumentType.FRONT_ID
        return backShownAsFront || frontShownAsBack
    }

    private fun isCaptureIdle(): Boolean {
        val state = (uiState.value)
        return state.bottomButton != null || state.showHelpDialog || !(state.showCameraPreview && state.showLoader.not())
    }

    private fun changeDocumentTypeIfNeeded(newType: DocumentType): Boolean {
        when (currentDocumentType) {
            DocumentType.PASSPORT,
            DocumentType.FRONT_ID ->
                when (newType) {
                    DocumentType.PASSPORT, DocumentType.FRONT_ID ->
                        if (currentDocumentType != newType) {
                            if (lastDocumentType != newType) {
                                lastDocumentType = newType
                                sameTypeStreak = 0
                            }
                            // The displayed type only changes after 3 consecutive detections
                            if (++sameTypeStreak >= 3) {
                                currentDocumentType = newType
                                updateUiState { it.copy(documentType = newType) }
                                return true
                            }
                        } else {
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

    private fun handleIdTypeExtracted(
        result: DocumentAnalysisEvent.IdTypeExtracted,
    ): Boolean {
        val idTypeOut = arrayOfNulls<Any>(1)
        buildNameFromChars(
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 31,
            (7024 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
            40 - KeyEvent.getDeadChar(0, 0),
            idTypeOut
        )
        val sideOut = arrayOfNulls<Any>(1)
        decryptString(null, null, "", ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 126, sideOut)
        Timber.d((idTypeOut[0] as String).intern() + result.idType + (sideOut[0] as String).intern() + result.side)
        val isTypeAllowed = isDocumentTypeAllowed(result.getDocumentType())
        val typeChanged = changeDocumentTypeIfNeeded(result.getDocumentType())
        if (!isTypeAllowed && !typeChanged) return false
        return true
    }

}
