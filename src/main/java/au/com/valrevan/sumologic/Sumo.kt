/*
 * Sumo is a process-wide singleton that stores app events through a repository and schedules their
 * upload with WorkManager. init builds the one instance and must run before instance is read.
 * Construction starts a reactive watch on stored events that enqueues one upload job whenever a
 * new, non-empty batch appears. logEvent writes events into the repository, which feeds the same
 * watch. kill only drops the stored reference, which lets init run again.
 */
package au.com.valrevan.sumologic

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import au.com.valrevan.sumologic.di.Injection
import au.com.valrevan.sumologic.persistence.entity.AppEvent
import au.com.valrevan.sumologic.repository.SumoRepository
import au.com.valrevan.sumologic.worker.SumoUploadWorker
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.concurrent.TimeUnit

@SuppressWarnings("unused")
class Sumo private constructor(
        val context: Context,
        var debug: Boolean = false,
        sumoKey: String
) {

    internal val sumoRepository: SumoRepository = Injection.provideSumoRepository(
            context,
            Injection.provideSumoApi(useMock = false),
            sumoKey
    )



    init {
        // Runs after sumoRepository is assigned, because property initializers and init blocks
        // execute in declaration order.
        watchData()
    }

    private fun triggerUpload() {
        val uploadTask = OneTimeWorkRequest.Builder(SumoUploadWorker::class.java).build()
        // The package name keeps the unique work name per app, and REPLACE swaps any job already
        // queued under that name for this new one.
        val name = TAG_SYNC_WORK + context.packageName
        WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, uploadTask)
    }

    @SuppressWarnings("CheckResult")
    private fun watchData() {
        // combineLatest emits only after both sources have emitted. The timer fires once after 10
        // s, so nothing is uploaded earlier. startWith guarantees the event stream has a value,
        // and each later emission of up to 20 events then yields a DataToUpload.
        Flowable.combineLatest(
                Flowable.timer(TIMER_SEND_DATA_SECONDS, TimeUnit.SECONDS),
                sumoRepository.watchEventsWithLimit(LIMIT).startWith(emptyList<AppEvent>()),
                BiFunction { _: Long, events: List<AppEvent> ->
                    DataToUpload(events)
                }
        )
                .throttleLast(THROTTLE_TIME_SECONDS, TimeUnit.SECONDS)
                .debounce(DEBOUCE_TIME_SECONDS, TimeUnit.SECONDS)
                .filter {
                    // Skips batches with no events, including the initial empty list.
                    it.events.isNotEmpty()
                }
                .distinctUntilChanged()
                .subscribe(
                        {
                            // A stream error ends this subscription, so uploads stop being
                            // triggered until a new instance is created.
                            triggerUpload()
                        },
                        {
                            if (debug) Timber.tag(TAG).e(it, "onError while watching")
                        }
                )
    }

    fun logEvent(map: Map<String, String>) {
        sumoRepository.logAppEvents(map).subscribe(
                {
                    // map["task"] is null when the key is absent, and the string template prints
                    // it as "null".
                    if (debug) Timber.tag(TAG).d("event added: ${map["task"]}")
                },
                {
                    if (debug) Timber.tag(TAG).e(it, "logEvent failed with ${map.size}")
                }
        )
    }

    /**
     * Data class equality compares the event lists, which lets distinctUntilChanged drop repeated
     * identical batches.
     */
    data class DataToUpload(
            val events: List<AppEvent>
    )

    companion object {

        @Volatile
        private var sumoInstance: Sumo? = null

        /**
         * Throws until init has stored an instance.
         */
        val instance: Sumo
            get() = sumoInstance ?: throw IllegalStateException("Call init first!")

        private const val LIMIT = 20
        private const val TIMER_SEND_DATA_SECONDS = 10L
        private const val DEBOUCE_TIME_SECONDS = 1L
        private const val THROTTLE_TIME_SECONDS = 5L
        private const val TAG_SYNC_WORK = "sumo_sync"
        private const val TAG = "Sumo"

        val isCreated: Boolean
            get() = sumoInstance != null

        fun init(context: Context, debug: Boolean, sumoKey: String): Sumo {
            // A second init throws until kill clears the instance.
            if (sumoInstance != null) throw UnsupportedOperationException("Sumo is already initiated")
            return Sumo(context, debug, sumoKey)
                    .apply {
                        // The reference is assigned only after construction, so watchData is
                        // already running when instance first becomes readable.
                        sumoInstance = this
                    }
        }



        fun kill() {
            sumoInstance = null
        }
    }
}
