/*
 * Runs the timers that decide when the ID auto capture gives up and calls onTimeout.
 * startAutoCaptureExpirationTimer launches three jobs in the caller's scope, and one callback can
 * launch a fourth. All four live in fields so cancelAutoCaptureTimers can stop them together, and
 * each start cancels the previous set first.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.modules.IdScan
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The ID auto capture's two timers: while no ID is seen, the scan's no-ID timeout
 * ([AutoCaptureExpirationTimer]); once one is seen, the scan's auto-capture timeout. Either one
 * running out hands over to manual capture.
 */
class AutoCaptureTimeoutHandler(
    val idScan: IdScan,
    private val analytics: IdCaptureAnalytics,
    private val idCaptureRepository: IdCaptureRepository,
) {
    val autoCaptureUnclassifiedIdPrefix = "Auto capture, no ID: "
    val autoCaptureClassifiedIdPrefix = "Auto capture, ID seen: "

    var autoCaptureUnclassifiedTimerJob: Job? = null
    private var autoCaptureClassifiedTimerJob: Job? = null
    private var idDetectedJob: Job? = null
    private var expirationJob: Job? = null

    /** The first frame classified with an ID in it. */
    fun idDetectedEvent(flow: Flow<DocumentAnalysisEvent>): Flow<DocumentAnalysisEvent> =
        flow.filter { it is DocumentAnalysisEvent.FrameClassified && it.isDocumentDetected }.take(1)

    fun startAutoCaptureExpirationTimer(
        flow: Flow<DocumentAnalysisEvent>,
        scope: CoroutineScope,
        onTimeout: () -> Unit,
    ) {
        // Cancels any timers left from an earlier start, so a restart does not leave two no-ID
        // timers counting.
        cancelAutoCaptureTimers()
        autoCaptureUnclassifiedTimerJob = scope.launch { AutoCaptureExpirationTimer(this@AutoCaptureTimeoutHandler, onTimeout)(this) }
        idDetectedJob = scope.launch { collectIdDetectedEvents(flow, this@AutoCaptureTimeoutHandler) }
        expirationJob = scope.launch {
            collectExpirationEvents(this@AutoCaptureTimeoutHandler, flow) {
                // Launched in the outer scope rather than as a child of expirationJob, so
                // cancelling that job alone leaves this one running; the field lets
                // cancelAutoCaptureTimers reach it. A timeout of 10 waits 10 seconds.
                autoCaptureClassifiedTimerJob = scope.launch {
                    delay(idScan.autoCaptureTimeout.toDuration(DurationUnit.SECONDS))
                    onTimeout()
                }
            }
        }
    }

    /**
     * Null jobs are skipped, and clearing the fields makes a second call do nothing.
     */
    fun cancelAutoCaptureTimers() {
        listOf(autoCaptureUnclassifiedTimerJob, idDetectedJob, expirationJob, autoCaptureClassifiedTimerJob)
            .forEach { it?.cancel() }
        autoCaptureUnclassifiedTimerJob = null
        autoCaptureClassifiedTimerJob = null
        idDetectedJob = null
        expirationJob = null
    }
}
