package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

class IdCaptureViewModel : ViewModel() {

    private lateinit var idType: IdScan.IdType
    private lateinit var idScan: IdScan
    private lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var captureResultHolder: CaptureResultHolder
    private lateinit var screenRecordingInitializer: ScreenRecordingInitializer
    private lateinit var audioPermissionHandler: AudioPermissionHandler
    private lateinit var idCaptureRepository: IdCaptureRepository
    private lateinit var dispatcher: CoroutineDispatcher

    private var reducedMultiplier: Boolean = false

    private suspend fun tweakCameraSettingsAndAnalyseCapture(
        cameraTweaks: (IncodeCamera<DocumentAnalysisEvent>) -> Unit,
        analyseCapture: suspend (Bitmap) -> IdScanResult,
        afterAnalyseTweaks: ((IncodeCamera<DocumentAnalysisEvent>) -> Unit)? = null,
        afterAnalyseDelayBetweenTweaks: Long
    ): IdScanResult {
        cameraTweaks.invoke(camera)
        val bitmap = captureBitmap()
        val result = analyseCapture(bitmap)
        if (afterAnalyseTweaks != null) {
            afterAnalyseTweaks.invoke(camera)
            delay(afterAnalyseDelayBetweenTweaks)
        }
        return result
    }

    private fun adjustFrameSpec(spec: CaptureUiState.CaptureFrameSpec): CaptureUiState.CaptureFrameSpec {
        val multiplier = if (reducedMultiplier) {
            0.85f
        } else {
            spec.multiplier
        }
        return spec.copy(multiplier = multiplier)
    }

    private suspend fun simulateAnalyzingAnimationProgress(result: Deferred<IdScanResult?>) {
        var progress = 0f

        while (result.isActive) {
            progress += 0.05f
            // The analyzing model is taken from the current view model state, not from the reducer's argument.
            updateState {
                it.copy(
                    analyzingDocumentModel = state.value.analyzingDocumentModel?.copy(progress = progress)
                )
            }
            delay(
                if (progress > 0.6f)
                    (progress * 2000).toLong().plus(1000)
                else
                    300
            )
        }

        updateState {
            it.copy(
                analyzingDocumentModel = state.value.analyzingDocumentModel?.copy(progress = 1f)
            )
        }
        delay(300)
    }

}
