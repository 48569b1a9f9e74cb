package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * What the ID capture's view model asks of the SDK (written from its callers: the view model, the frame
 * logger and the timeout handler). Settings come from [IncodeWelcome.InternalConfig], uploads and
 * signals go through [IncodeWelcomeRepository], results through [ModuleResultsBus].
 */
class IdCaptureRepository(
    private val idScan: IdScan,
    private val incodeWelcome: IncodeWelcome,
    private val talkBackUtil: TalkBackUtil,
    private val delayedOnboardingHandler: DelayedOnboardingHandler,
    private val delayedOnboardingRepository: DelayedOnboardingRepository,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val deviceEnvironmentChecker: DeviceEnvironmentChecker,
    private val connectivityChecker: ConnectivityChecker,
    private val coroutineScope: CoroutineScope,
) {

    /** The sides uploaded so far, published by [completeIdCapture]. */
    private val uploadedSides = mutableListOf<Pair<DocumentType, IdScanResult>>()

    val isAgeAssuranceUXEnabled: Boolean get() = incodeWelcome.internalConfig.isAgeAssuranceUXEnabled

    val isRecordingMandatory: Boolean get() = incodeWelcome.internalConfig.isRecordingMandatory

    val isIdealEnvironmentTestEnabled: Boolean get() = incodeWelcome.internalConfig.isIdealEnvironmentTestEnabled

    val zoomOperationDelayMs: Long get() = incodeWelcome.internalConfig.zoomOperationDelayMs

    val exposureOperationDelayMs: Long get() = incodeWelcome.internalConfig.exposureOperationDelayMs

    val isSkipGlareBackId: Boolean get() = incodeWelcomeRepository.isSkipGlareBackId()

    /** In capture-only mode the capture runs on a device that it does not trust when rooted. */
    suspend fun checkDeviceSafetyInCaptureOnlyMode() {
        if (incodeWelcome.isCaptureOnlyMode && deviceEnvironmentChecker.isDeviceRooted()) {
            throw DeviceEnvironmentException("The ID capture does not run on a rooted device in capture-only mode")
        }
    }

    fun shouldPublishDummyResultInTestMode(): Boolean = incodeWelcome.isTestMode

    /** Test mode's result: the side the module asks for, read, of the type it asks for. */
    fun publishDummyResult() {
        val result = IdScanResult(ResultCode.SUCCESS, null, idScan.idType, idScan.idType, 0)
        ModuleResultsBus.publish(
            if (idScan.scanStep == IdScan.ScanStep.BACK) BackIdScanResultMapper(result) else FrontIdScanResultMapper(result)
        )
    }

    /** Ends the module with the error, for the flow to pick up. */
    fun reportTerminalError(error: Throwable) {
        ModuleResultsBus.publish(IdScanCompleted(ResultCode.ERROR, error))
    }

    fun sendUnsafeEnvironmentSignal() {
        incodeWelcomeRepository.sendUnsafeEnvironment()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    /** The environment test's zoomed frame goes to the server's frame log, except in capture-only mode (no server). */
    fun sendZoomedFrameIfNeeded(source: ZoomFrameSource, bitmap: Bitmap) {
        if (incodeWelcome.isCaptureOnlyMode) return
        incodeWelcomeRepository.sendZoomedFrame(BitmapUtils.getBase64FromBitmap(bitmap), source.name)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * Stores the capture as a file and uploads it as the front (ID or passport) or the back of the ID,
     * with the environment test's status code; the result is kept for [completeIdCapture].
     */
    suspend fun storeAndUpload(
        selectedIdType: IdScan.IdType?,
        documentType: DocumentType,
        captureType: CaptureType,
        bitmap: Bitmap,
        injectionDetectionResult: Int,
    ): IdScanResult = withContext(Dispatchers.IO) {
        val file = BitmapUtils.saveBitmapToFile(
            bitmap, incodeWelcome.application.cacheDir, "id_capture_${documentType.name.lowercase()}.jpg"
        )
        if (!connectivityChecker.isNetworkConnected) throw NoConnectivityException()
        val request = UploadIdScanRequest(file, idScan.idCategory, captureType, injectionDetectionResult)
        val response = if (documentType == DocumentType.BACK_ID) {
            SendBackIdScanFunction(incodeWelcomeRepository, request)
        } else {
            SendFrontIdScanFunction(incodeWelcomeRepository, request)
        }
        response.error?.let { throw it }
        val actualIdType = if (documentType == DocumentType.PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID
        IdScanResult(ResultCode.SUCCESS, null, selectedIdType, actualIdType, 0).also {
            uploadedSides.add(documentType to it)
        }
    }

    /** Publishes each uploaded side's result, the back as the back, the rest as the front, then the scan's success. */
    fun completeIdCapture() {
        uploadedSides.forEach { (side, result) ->
            ModuleResultsBus.publish(
                if (side == DocumentType.BACK_ID) BackIdScanResultMapper(result) else FrontIdScanResultMapper(result)
            )
        }
        uploadedSides.clear()
        ModuleResultsBus.publish(IdScanCompleted(ResultCode.SUCCESS))
    }
}
