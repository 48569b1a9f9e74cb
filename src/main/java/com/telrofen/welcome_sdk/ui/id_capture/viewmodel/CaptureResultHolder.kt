package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

/**
 * What the ID capture has taken so far for the side in view: the best automatic capture candidate
 * (the one with the highest score) and a manual capture's frame with what the analyzer made of it.
 */
class CaptureResultHolder {

    var autoCaptureResult: DocumentAnalysisEvent.CaptureCandidateGenerated? = null

    var manualCaptureResult: DocumentAnalysisEvent? = null

    private var manualCapture: Bitmap? = null

    fun containsAutoCaptureResult(): Boolean = autoCaptureResult != null

    /** Keeps [candidate] unless the candidate held already scored higher. */
    fun updateAutoCaptureResultConditionally(candidate: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        val held = autoCaptureResult
        if (held == null || (candidate.captureInfo.score ?: 0.0) > (held.captureInfo.score ?: 0.0)) {
            autoCaptureResult = candidate
        }
    }

    fun updateManualCapture(image: Bitmap) {
        manualCapture = image
        manualCaptureResult = null
    }

    fun isManualCapture(): Boolean = manualCapture != null

    /** The frame to upload: the manual capture's; the analysing screen asks for it [forDisplay], and gets the same frame. */
    fun getCaptureRequired(forDisplay: Boolean = false): Bitmap = requireNotNull(manualCapture)

    /** The analyzer's last word on the capture: on the manual frame when there is one, else the held candidate. */
    fun finalEvent(): DocumentAnalysisEvent? = manualCaptureResult ?: autoCaptureResult

    /** What the analyzer measured on that event's frame. */
    fun captureInfo(): CaptureInfo? = when (val event = finalEvent()) {
        is DocumentAnalysisEvent.CaptureCandidateGenerated -> event.captureInfo
        is DocumentAnalysisEvent.AnalysisAbortEvent -> event.captureInfo
        else -> null
    }

    fun clear() {
        autoCaptureResult = null
        manualCaptureResult = null
        manualCapture = null
    }
}
