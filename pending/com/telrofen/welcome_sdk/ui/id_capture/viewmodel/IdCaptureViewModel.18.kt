package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

internal class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecording: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val analytics: IdCaptureAnalytics
) : ViewModel() {

    private var localizationEnabled = false

    // Waits for the next bitmap delivered by the frame analyzer.
    private suspend fun singleNextCapture(): Bitmap {
        val bitmap = callbackFlow<Bitmap> {
            frameAnalyzerWrapper.setOnBitmapCallback { bitmap -> trySend(bitmap) }
            awaitClose { frameAnalyzerWrapper.setOnBitmapCallback(null) }
        }.first()
        val counter = glareThresholdCounter + 113
        spoofThresholdCounter = counter % 128
        return bitmap
    }

    // Body is resolved through the shared member dispatcher.
    private fun shouldHandleEvent(event: DocumentAnalysisEvent): Boolean =
        dispatch(arrayOf<Any?>(this, event), -1011946361, 1011946367, System.identityHashCode(this)) as Boolean

    private suspend fun handleFlags(firstFlag: Boolean, secondFlag: Boolean): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatch(
                arrayOf<Any?>(this, firstFlag, secondFlag, continuation),
                1997493466,
                -1997493462,
                System.identityHashCode(this)
            )
        }

    private suspend fun <R> captureWithCamera(
        before: (IncodeCamera<*>) -> Unit,
        block: suspend (Bitmap) -> R,
        after: (IncodeCamera<*>) -> Unit,
        timeout: Long
    ): R = suspendCoroutineUninterceptedOrReturn { continuation ->
        dispatch(
            arrayOf<Any?>(this, before, block, after, timeout, continuation),
            144042594,
            -144042594,
            System.identityHashCode(this)
        )
    }

    companion object {
        private var spoofThresholdCounter = 0
        private var glareThresholdCounter = 0
    }
}
