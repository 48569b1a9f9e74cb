package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import jt.g0_2
import jt.h0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import y1.c2_2

class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val captureResultHolder: CaptureResultHolder,
    private val idType: IdScan.IdType,
    private var documentType: DocumentType,
    isKioskOrPp: Boolean,
    private val idScan: IdScan,
    private val analytics: IdCaptureAnalytics,
    private val backgroundDispatcher: g0_2,
    private val dispatcher: h0_2
) : ViewModel() {
    private val uiState: MutableStateFlow<CaptureUiState>
    private var isAnalyzing = false

    init {
        val initialUiState = CaptureUiState.fromIdType(idType, isKioskOrPp)
        uiState = MutableStateFlow(initialUiState)
    }

    // Handled through the class's indexed dispatch stub
    private suspend fun handleCaptureCandidateGenerated(generated: DocumentAnalysisEvent.CaptureCandidateGenerated): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatch(arrayOf(this, generated, continuation), -1657710577, 1657710580, System.identityHashCode(this))
        }

    // False when the detected side contradicts the side being captured
    private fun isDetectedSideValid(type: DocumentType): Boolean {
        val backShownAsFront = idScan.isEnabledBackShownAsFrontCheck
                && documentType == DocumentType.FRONT_ID
                && (type == DocumentType.BACK_ID || type == DocumentType.NONE)
        val frontShownAsBack = idScan.isEnabledFrontShownAsBackCheck
                && documentType == DocumentType.BACK_ID
                && (type == DocumentType.FRONT_ID || type == DocumentType.NONE)
        return !backShownAsFront && !frontShownAsBack
    }

    /**
     * Proceeds with the next side capture: resets the analyzing flag and clears the held capture result.
     */
    private suspend fun proceedWithNextSideCapture() {
        isAnalyzing = false
        captureResultHolder.clear()
        finishCapture()
    }

    private fun updateState(block: (CaptureUiState) -> CaptureUiState) {
        val old = uiState.value
        uiState.update(block)
        logStateChange(old, uiState.value)
    }

    private fun showAnalyzingState(isAgeAssuranceEnabled: Boolean, image: c2_2, isAgeAssuranceUXEnabled: Boolean?) {
        val length = PointF.length(0.0f, 0.0f)
        val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        val prefix = arrayOfNulls<Any>(1)
        decryptString(
            53 - (ViewConfiguration.getTouchSlop() shr 8),
            (lengthSign + 37517).toChar(),
            TextUtils.indexOf("", "") + 110,
            prefix
        )
        val separator = arrayOfNulls<Any>(1)
        decryptTableString(null, null, "", 127 - View.MeasureSpec.makeMeasureSpec(0, 0), separator)
        Timber.d((prefix[0] as String).intern() + isAgeAssuranceEnabled + (separator[0] as String).intern() + isAgeAssuranceUXEnabled)
        updateState { old ->
            CaptureUiState.copyForAnalyzing(
                capturedImage = image,
                isAgeAssuranceUXEnabled = isAgeAssuranceEnabled,
                previousState = old
            )
        }
    }

    private fun updateStateOnUploadSuccess(data: IdScanResult, side: Side?) {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
        val message = arrayOfNulls<Any>(1)
        decryptTableString(null, null, "", 127 - fractionSign, message)
        Timber.d((message[0] as String).intern() + documentType)
        frameAnalyzer.setOnFrameCallback(null)
        analytics.sendUploadComplete(documentType)
        // Two-sided document whose back is not skipped
        if (!data.actualIdType.isSingleSided && !data.skipBackIdCapture) {
            if (documentType != DocumentType.BACK_ID && idScan.scanStep == IdScan.ScanStep.BOTH && Side.BACK != null) {
                updateState { oldState ->
                    CaptureUiState.Transitions.SuccessfullyProcessedScanBack(oldState).copy(
                        captureFrameSpec = oldState.captureFrameSpec.withAdjustedMultiplier(),
                        isAgeAssuranceUXEnabled = idCaptureRepository.isAgeAssuranceUXEnabled()
                    )
                }
                return
            }
        }
        if (documentType == DocumentType.FRONT_ID &&  Side.BACK == null) {
            updateState { oldState ->
                CaptureUiState.Transitions.SuccessfullyProcessedScanFront(oldState).copy(
                    captureFrameSpec = oldState.captureFrameSpec.withAdjustedMultiplier(),
                    isAgeAssuranceUXEnabled = idCaptureRepository.isAgeAssuranceUXEnabled()
                )
            }
            return
        }
        updateState { oldState ->
            CaptureUiState.Transitions.SuccessfullyProcessedContinue(oldState).copy(
                captureFrameSpec = oldState.captureFrameSpec.withAdjustedMultiplier(),
                isAgeAssuranceUXEnabled = idCaptureRepository.isAgeAssuranceUXEnabled()
            )
        }
    }

    companion object {
        // Reached through the class's indexed dispatch stub; args[0] is the view model
        @JvmStatic
        private fun handleManualCaptureClick(args: Array<Any?>): Any? {
            val model = args[0] as IdCaptureViewModel
            model.updateState { state -> state.copy(isProcessing = true) }
            val message = arrayOfNulls<Any>(1)
            decryptTableString(null, null, "", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, message)
            Timber.d((message[0] as String).intern() + model.documentType)
            model.viewModelScope.launch(model.dispatcher) {
                model.handleManualCaptureClickInternal()
            }
            return null
        }
    }
}
