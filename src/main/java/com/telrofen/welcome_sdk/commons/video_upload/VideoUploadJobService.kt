/*
 * Runs the upload of a step's recording as a scheduled job. The companion's schedule functions
 * build a job keyed by the module, with the module's name and an optional session token in its
 * extras. onStartJob reads them back and either uploads or releases the recording. The upload
 * chain gets the upload address, hands it to the flatMap step, and tells the listener when it
 * succeeds. It shares three Ref holders with its steps and the error handler. Each subscription
 * sits in disposables until onStopJob clears it.
 */
package com.telrofen.welcome_sdk.commons.video_upload

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.RecordModule
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * Uploads a step's finished screen recording as a background job, once the network is there: the
 * server gives the upload address, the video goes to it, and the step's wait ends. A failed upload is
 * tried again until [UploadRecordingErrorHandler] gives up; a recording with no session is released.
 */
class VideoUploadJobService : JobService() {

    private val repository: IncodeWelcomeRepository
        get() = IncodeWelcome.getInstance().incodeWelcomeRepository

    private val disposables = CompositeDisposable()

    override fun onStartJob(params: JobParameters): Boolean {
        // Throws if the extras hold no module name or one that is not a RecordModule constant.
        val module = RecordModule.valueOf(params.extras.getString(KEY_MODULE)!!)
        // A token put in the extras wins; otherwise the repository's token is read now, when the
        // job runs, not when it was scheduled.
        val sessionToken = params.extras.getString(KEY_SESSION_TOKEN) ?: repository.token
        if (sessionToken.isNullOrBlank()) cleanup(params, module) else uploadRecording(params, module, sessionToken)
        // True tells the scheduler the work goes on off this thread, so each path must call
        // jobFinished itself, as both doFinally blocks do.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        disposables.clear()
        // True asks the scheduler to run the job again later, since the cleared upload did not
        // finish.
        return true
    }

    private fun uploadRecording(params: JobParameters, module: RecordModule, sessionToken: String) {
        // The error handler can set reschedule, and the attempts count is kept here for it.
        // doFinally reads reschedule after the error has reached the handler, so jobFinished sees
        // the handler's choice.
        val reschedule = Ref.BooleanRef()
        val attempts = Ref.IntRef()
        // Filled by the flatMap step; read only on success.
        val recordingUrl = Ref.ObjectRef<String>()
        disposables.add(
            repository.generateSessionRecordingUploadUrl(sessionToken, module.getFileName())
                .flatMap(VideoUploadJobServiceUploadRecording3(recordingUrl, module, this)::invoke)
                .doOnSuccess(VideoUploadJobServiceUploadRecording6(module, this)::invoke)
                .subscribeOn(Schedulers.io())
                .doFinally { jobFinished(params, reschedule.element) }
                .subscribe(
                    { listener?.onVideoUploadComplete(recordingUrl.element) },
                    UploadRecordingErrorHandler(reschedule, attempts, module, this, params, module.name)::invoke
                )
        )
    }

    private fun cleanup(params: JobParameters, module: RecordModule) {
        // Release failures go to the cleanup handler, and the job is never rescheduled.
        disposables.add(
            Completable.fromAction { module.release(repository) }
                .subscribeOn(Schedulers.io())
                .doFinally { jobFinished(params, false) }
                .subscribe({}, VideoUploadJobServiceCleanup3::invoke)
        )
    }

    companion object {
        private const val JOB_ID = 7300
        private const val KEY_MODULE = "module"
        private const val KEY_SESSION_TOKEN = "sessionToken"

        /** Told when a recording is uploaded (with where it is kept) or given up; the app sets none. */
        @JvmStatic
        var listener: VideoUploadJobListener? = null

        @JvmStatic
        fun scheduleUpload(context: Context, module: RecordModule, sessionToken: String) =
            schedule(context, module, PersistableBundle().apply { putString(KEY_SESSION_TOKEN, sessionToken) })

        /** The session's token is read when the job runs; without one the recording is released. */
        @JvmStatic
        fun scheduleUploadWithoutToken(context: Context, module: RecordModule) =
            schedule(context, module, PersistableBundle())

        private fun schedule(context: Context, module: RecordModule, extras: PersistableBundle) {
            extras.putString(KEY_MODULE, module.name)
            // One job id per module, for example 7300 + 2 = 7302 for ordinal 2, so a new schedule
            // for a module replaces its pending job and leaves other modules' jobs alone.
            val job = JobInfo.Builder(JOB_ID + module.ordinal, ComponentName(context, VideoUploadJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
        }

        @JvmStatic
        fun getRepository(service: VideoUploadJobService): IncodeWelcomeRepository = service.repository

        /**
         * Tags the event with the job's name under the "module" key.
         */
        @JvmStatic
        fun trackEvent(service: VideoUploadJobService, jobName: String, event: Event) =
            EventUtils.sendEvent(service.repository, event, null, mapOf(EventValues.MODULE.value to jobName))
    }
}
