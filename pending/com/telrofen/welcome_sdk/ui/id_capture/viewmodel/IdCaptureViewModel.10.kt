package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class IdCaptureViewModel(
	val camera: IncodeCamera<DocumentAnalysisEvent>,
	private val idScan: IdScan,
	val idType: IdScan.IdType,
	private val screenRecordingInitializer: ScreenRecordingInitializer,
	private val audioPermissionHandler: AudioPermissionHandler,
	val analytics: IdCaptureAnalytics,
	val frameLogger: IdCaptureFrameLogger,
	private val talkBackUtil: TalkBackUtil
) : ViewModel() {

	lateinit var frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>

	lateinit var lastDocumentType: DocumentType

	private lateinit var uiState: StateFlow<CaptureUiState>

	val state: StateFlow<CaptureUiState>
		get() = uiState

	private lateinit var documentType: DocumentType

	var recognitionThresholdMet: Boolean = false

	private var consecutiveWrongSideCount = 0

	private var attemptCount = 0

	fun onEvent(event: IdCaptureUiEvent) {
		analytics.handleCaptureUiEvent(event)

		when (event) {
			IdCaptureUiEvent.HelpClicked -> {
				dispatch(arrayOf<Any?>(this), 83944795, -83944787, System.identityHashCode(this))
			}
			IdCaptureUiEvent.HelpCloseClicked -> onHelpCloseClicked()
			IdCaptureUiEvent.HelpScanClicked -> onHelpScanClicked()
			IdCaptureUiEvent.HelpManualScanClicked -> onHelpManualScanClicked()
			IdCaptureUiEvent.ManualCaptureClicked -> {
				dispatch(arrayOf<Any?>(this), -551927917, 551927922, System.identityHashCode(this))
			}
			IdCaptureUiEvent.ContinueClicked -> onContinueClicked()
			IdCaptureUiEvent.RetakeScanClicked -> onRetakeScanClicked()
			IdCaptureUiEvent.ScanTheBackClicked -> onScanTheBackClicked()
			IdCaptureUiEvent.ScanTheFrontClicked -> onScanTheFrontClicked()
			IdCaptureUiEvent.RetryClicked -> onRetryClicked()
			is IdCaptureUiEvent.SmallScreenDeviceDetected -> onSmallScreenDeviceDetected()
			else -> {}
		}
	}

	/**
	 * Counts consecutive detections for which [matchesDocumentType] holds.
	 * On the third one in a row, shows the wrong-side error state,
	 * resets the count and returns true.
	 */
	private fun warnAboutWrongIdSideIfNeeded(detectedType: DocumentType): Boolean {
		if (matchesDocumentType(detectedType)) {
			consecutiveWrongSideCount++
		} else {
			consecutiveWrongSideCount = 0
		}

		if (consecutiveWrongSideCount == 3) {
			val detectedSide = lastDocumentType.name
			val decoded = arrayOfNulls<Any>(1)
			decryptString(null, null, "", TextUtils.indexOf("", '0', 0, 0) + 128, decoded)
			Timber.d(StringBuilder(52).append((decoded[0] as String).intern()).append(detectedSide).toString())
			updateState {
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

}
