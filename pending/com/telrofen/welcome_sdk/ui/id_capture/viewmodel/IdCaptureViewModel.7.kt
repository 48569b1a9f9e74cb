package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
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
    private val frameLogger: IdCaptureFrameLogger,
) : ViewModel() {

    private var documentType: DocumentType? = null

    /**
     * Switches to the back side of the ID, updates the UI, waits briefly and then
     * continues with the next side capture.
     */
    private fun handleScanIdBackClick() {
        viewModelScope.launch {
            documentType = DocumentType.BACK_ID

            updateUiState { it.copy(showFlipIdAnimation = true) }

            delay(1500)
            proceedWithNextSideCapture()
        }
    }

    private fun updateUiStateToManualCapture() {
        updateUiState { it.copy(isManualCapture = true) }
    }

    private fun completeIdCapture() {
        repository.completeIdCapture()
        activityActionsHandler.closeScreenAction.invoke()
    }

    private fun onClickClose() {
        dispatchReflective(arrayOf<Any?>(this), -872445797, 872445798, System.identityHashCode(this))
    }

    private var lastDocumentType: DocumentType? = null

    companion object {
        private var encodedBytes: ByteArray? = null
        private var cipherKey: Int = 0

        // Initializes the table used for decoding strings at runtime
        @JvmStatic
        private fun initEncodedBytes() {
            encodedBytes = ByteArray(0)
            cipherKey = 151
        }
    }
}
