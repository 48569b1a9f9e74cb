/*
 * Runs one screen recording at a time. startRecording configures and starts an HBRecorder, sends a
 * start event and status, and then listens to lifecycle events until the first ON_STOP. Any end of
 * that subscription runs onRecordingFinished, which stops the recorder and schedules the upload on
 * the main thread. The subscription can end through that event, through stop(), or through a new
 * startRecording. The recorder and the subscription are the shared state, and both are cleared
 * when a recording ends.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import android.os.Build
import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.commons.VideoRecordingEvent
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.commons.extensions.IncodeHBRecorderListener
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.RecordModule
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import androidx.lifecycle.Lifecycle
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

internal class ScreenRecordingManager(
    internal val context: Context,
    private val repository: IncodeWelcomeRepository
) {

    /**
     * True only while a recorder is held and reports that it is busy; false before the first start
     * and after stopInternal.
     */
    val isRecording
        get() = recorder?.isBusyRecording == true

    private var recorder: HBRecorder? = null
    private var disposable: Disposable? = null

    fun startRecording(
        module: RecordModule,
        recordingPermissionData: IncodeWelcome.RecordingPermissionData,
        stopRecordEvents: Observable<Lifecycle.Event>,
        isAudioEnabled: Boolean
    ): Disposable {

        Timber.d("", module)
        // Disposing an earlier subscription runs its doFinally, so the previous recording is
        // stopped and its upload scheduled before the new recorder is built.
        disposable?.dispose()

        // Read once here so that the upload uses the token present at start, even if the
        // repository's token changes later.
        val sessionToken = repository.token

        val listener = IncodeHBRecorderListener(
            repository = repository,
            moduleLogic = module
        )

        val recorder = HBRecorder(
            context.applicationContext,
            listener
        ).apply {
            enableCustomSettings()
            isAudioEnabled(isAudioEnabled)
            setVideoEncoder("")
            setScreenDimensions(640, 480)
            setVideoFrameRate(24)
            setVideoBitrate(2000000)
            setOutputPath(RecordModule.getOutputPath(repository))

            setFileName(module.getFileName())

            startScreenRecording(
                recordingPermissionData.data,
                recordingPermissionData.resultCode
            )
        }

        Timber.d("")
        this.recorder = recorder

        sendStartEvent(module)
        VideoRecordingStatus.publish(VideoRecordingEvent.VideoRecordingStarted(module))

        // take(1) ends the subscription at the first ON_STOP; other lifecycle events pass without
        // effect.
        return stopRecordEvents
            .filter { StartRecordingStopFilter.isStop(it) }
            .take(1)
            .doFinally {
                onRecordingFinished(sessionToken, module)
            }
            .subscribe()
            .also { disposable = it }
    }

    private fun sendStartEvent(
        module: RecordModule
    ) {
        val startRecordEvent =
            RecordModule.getStartRecordingEvent(module)

        val map = hashMapOf<String, Any>(
            EventValues.SCREEN_NAME.value to repository.currentScreenName.name
        )

        EventUtils.sendEvent(
            repository,
            startRecordEvent,
            null,
            map
        )
    }

    /**
     * Only disposes the subscription; the recorder stop and the upload happen through the
     * doFinally above. Does nothing when no recording subscription is held.
     */
    fun stop() = disposable?.dispose()

    private fun onRecordingFinished(
        sessionToken: String?,
        module: RecordModule
    ) {
        // Cleared first, so a later stop() finds nothing to dispose.
        disposable = null
        stopInternal()

        // Schedules the upload shortly after the recorder has been stopped.
        Single.timer(2L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                RecordingUploadAction(
                    manager = this,
                    module = module,
                    sessionToken = sessionToken
                ),
                RecordingErrorLogger
            )
    }


    /**
     * Stops and releases the current recorder if one is held; with none, nothing happens.
     */
    private fun stopInternal() {
        Timber.d("")

        recorder?.apply {
            stopScreenRecording()
            Timber.d("")
            recorder = null
            if (isAtLeastApi34) {
                // Video recording session reset in API 34+.
                IncodeWelcome.recordingPermissionData = null
            }
        }
    }

    companion object {
        /**
         * Compares the running platform version against Android 14, API level 34.
         */
        private val isAtLeastApi34
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }
}
