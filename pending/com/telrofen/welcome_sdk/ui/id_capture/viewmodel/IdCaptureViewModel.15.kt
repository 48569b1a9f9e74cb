package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import jt.g0_2
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder,
    private val scope: g0_2,
    private val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent>,
) : ViewModel() {

    private var isZoomTestPassed: Boolean = false

    private var currentState: Int = 0

    // Runs a zoom test and an exposure brightness check on the camera and returns the status code:
    // -1 not performed, 0 zoom test passed, -2 zoom test failed, -3 zoom test error,
    // 1 exposure check passed, 3 exposure check failed, 4 exposure check error.
    private suspend fun performInjectionDetection(): Int {
        if (!idCaptureRepository.isIdealEnvironmentTestEnabled) {
            return 0
        }

        val onFrameCallback = frameAnalyzerWrapper.onFrameCallback
        frameAnalyzerWrapper.onFrameCallback = null
        val injectionStatusCode = Ref.IntRef()
        injectionStatusCode.element = -1

        try {
            if (camera.isZoomSupported) {
                processFrameAndRevertCameraOperation(
                    { it.zoomIn() },
                    { bitmap: Bitmap ->
                        val event = frameAnalyzerWrapper.frameAnalyzer!!.processBitmap(bitmap)
                        val zoomedFrameSource = if (documentType == DocumentType.BACK_ID) {
                            ZoomFrameSource.BACK
                        } else {
                            ZoomFrameSource.FRONT
                        }
                        idCaptureRepository.sendZoomedFrameIfNeeded(zoomedFrameSource, bitmap)
                        injectionStatusCode.element = if (isZoomTestSuccessful(event)) 0 else -2
                    },
                    { it.resetZoom() },
                    idCaptureRepository.zoomOperationDelayMs
                )
            }
        } catch (e: java.lang.Exception) {
            val logMessage = arrayOfNulls<Any>(1)
            decodeString(
                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 45,
                (29396 - Color.green(0)).toChar(),
                211 - AndroidCharacter.getMirror('0').code,
                logMessage
            )
            Timber.d((logMessage[0] as String).intern())
            injectionStatusCode.element = -3
        }

        if (injectionStatusCode.element != 0) {
            try {
                if (camera.isExposureCompensationSupported) {
                    val exposureIndex = camera.exposureCompensationIndex
                    val maxExposureBrightness = processFrameAfterCameraOperation(
                        { it.setMaxExposureCompensation() },
                        { bitmap: Bitmap -> getCenterBrightnessLevel(bitmap) },
                        idCaptureRepository.exposureOperationDelayMs
                    )
                    val minExposureBrightness = processFrameAndRevertCameraOperation(
                        { it.setMinExposureCompensation() },
                        { bitmap: Bitmap -> getCenterBrightnessLevel(bitmap) },
                        { it.setExposureCompensationIndex(exposureIndex) },
                        idCaptureRepository.exposureOperationDelayMs
                    )
                    injectionStatusCode.element = if (maxExposureBrightness / minExposureBrightness < 1.4f) 3 else 1
                }
            } catch (e: java.lang.Exception) {
                val logMessage = arrayOfNulls<Any>(1)
                decodeStringWithTable(null, null, "", 127 - TextUtils.indexOf("", "", 0), logMessage)
                Timber.d((logMessage[0] as String).intern())
                injectionStatusCode.element = 4
            }
        }
        frameAnalyzerWrapper.onFrameCallback = onFrameCallback

        if (injectionStatusCode.element != -1
            && injectionStatusCode.element != 0
            && injectionStatusCode.element != 1
        ) {
            idCaptureRepository.sendUnsafeEnvironmentSignal()
        }
        return injectionStatusCode.element
    }
}
