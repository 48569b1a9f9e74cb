package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the upload block. It runs injection detection first. Then it stores and uploads
 * [bitmap] as a manual or automatic capture, depending on how the image was taken.
 */
internal fun IdCaptureViewModel.startDocumentUploadResult(bitmap: Bitmap): suspend CoroutineScope.() -> IdScanResult = {
    val injectionDetectionResult = performInjectionDetection()
    idCaptureRepository.storeAndUpload(
        selectedIdType,
        documentType,
        if (captureResultHolder.isManualCapture()) CaptureType.MANUAL else CaptureType.AUTO,
        bitmap,
        injectionDetectionResult
    )
}
