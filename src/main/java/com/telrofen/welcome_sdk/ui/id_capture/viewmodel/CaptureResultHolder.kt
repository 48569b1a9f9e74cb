package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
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

    /** The frame to upload: the manual capture's. */
    fun getCaptureRequired(): Bitmap = requireNotNull(manualCapture)

    fun clear() {
        autoCaptureResult = null
        manualCaptureResult = null
        manualCapture = null
    }
}
