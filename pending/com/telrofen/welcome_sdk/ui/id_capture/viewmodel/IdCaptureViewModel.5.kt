package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.recogkitandroid.ImageProcessingKit
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val idScan: IdScan,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
    private val analytics: IdCaptureAnalytics,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val idType: IdScan.IdType,
    private val captureResultHolder: CaptureResultHolder
) : ViewModel() {
    private lateinit var documentType: DocumentType

    private var manualCaptureMode: Boolean = false

    private fun switchToManualCapture() {
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()

        viewModelScope.launch {
            if (!manualCaptureMode) {
                manualCaptureMode = !manualCaptureMode

                analytics.storeEventValue(
                    if (documentType != DocumentType.BACK_ID) Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.value
                    else Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.value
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

    /**
     * Checks for the brightness level in the center of the image.
     */
    private fun getCenterBrightness(bitmap: Bitmap): Float {
        return ImageProcessingKit.getCenterBrightnessLevel(bitmap)
    }

    /**
     * Check if document analyzer events should be processed: only while no auto capture result
     * is stored and event processing is not to be skipped.
     */
    private suspend fun shouldProcessAnalyzerEvents(): Boolean {
        return !captureResultHolder.containsAutoCaptureResult() && !shouldSkipAnalyzerEvents()
    }
}
