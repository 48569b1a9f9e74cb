/*
 * Tests Sumo's event logging under Robolectric, end to end. Sumo.init starts one running instance
 * over the Room database, logEvent stores events, and the upload path reads a batch, posts it to
 * the collector and deletes it. Setup swaps the computation scheduler so timed work never fires.
 * Teardown kills Sumo, drops the database instance and resets the RxJava hooks, so each test
 * starts fresh.
 */
package au.com.valrevan.sumologic

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import au.com.valrevan.sumologic.api.SumoApi
import au.com.valrevan.sumologic.persistence.db.SumoDatabase
import au.com.valrevan.sumologic.persistence.entity.AppEvent
import au.com.valrevan.sumologic.repository.SumoRepositoryImpl
import au.com.valrevan.sumologic.worker.SumoUploadWorker
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.RequestBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sumo's event log: events kept in its Room store, and the upload worker that sends them. */
@RunWith(RobolectricTestRunner::class)
class SumoTest {

    /**
     * The Robolectric application context is shared by Sumo, the database and the worker.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun holdTheUploadTimer() {
        // The watch's timer never fires, so no upload is queued against the real collector.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
    }

    @After
    fun tearDown() {
        // Killing Sumo lets the next test call init without the exception checked below. Dropping
        // the database instance keeps stored events from carrying over between tests.
        Sumo.kill()
        SumoDatabase.destroyInstance()
        RxJavaPlugins.reset()
    }

    /**
     * The stored event may appear only after logEvent returns, so this polls up to 100 times, 50
     * ms apart (about 5 seconds). It returns the first non-empty read, or an empty list.
     */
    private fun storedEvents(sumo: Sumo): List<AppEvent> {
        repeat(100) {
            val events = sumo.sumoRepository.getAllAppEvents().blockingGet()
            if (events.isNotEmpty()) return events
            Thread.sleep(50)
        }
        return emptyList()
    }

    /**
     * A factory that creates no workers. The worker is built directly, so this factory only fills
     * a WorkerParameters slot.
     */
    private val noFactory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    /** Runs the upload as WorkManager does: the worker's work, to its result. */
    private fun runUpload(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        // Run attempt and generation are 0. The progress and foreground updaters throw, so any
        // such update from the worker fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            EmptyCoroutineContext, WorkManagerTaskExecutor(executor), noFactory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() },
        )
        // createWork's Single is awaited with blockingGet, which returns the worker's result on
        // this thread.
        return SumoUploadWorker(context, params).createWork().blockingGet()
    }

    @Test
    fun aLoggedEventIsStoredWithItsTimeAndSumoStartsOnce() {
        val sumo = Sumo.init(context, false, "collector-key")
        // A second init while Sumo is running throws.
        assertThrows(UnsupportedOperationException::class.java) { Sumo.init(context, false, "collector-key") }

        sumo.logEvent(mapOf("log_event" to "incoming.event.request", "log_level" to "INFO", "task" to "login"))

        val stored = storedEvents(sumo)
        assertEquals(1, stored.size)
        assertEquals("login", stored[0].map["task"])
        // The message argument prints the timestamp on failure. The pattern needs a date and a
        // time to the second, followed by anything such as a fraction or an offset.
        assertTrue(stored[0].eventTimestamp, stored[0].eventTimestamp.matches(Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d.+")))
    }

    @Test
    fun theUploadFailsWithoutSumoAndSucceedsWithNothingToSendOnceStarted() {
        // Without init, the worker has no Sumo and returns failure.
        assertEquals(ListenableWorker.Result.failure(), runUpload())

        Sumo.init(context, false, "collector-key")
        val done = runUpload() as ListenableWorker.Result.Success
        // With an empty store, the worker succeeds and writes false under "UploadWorker". The
        // default of true makes a missing key fail the check.
        assertFalse(done.outputData.getBoolean("UploadWorker", true))
    }

    @Test
    fun anUploadSendsOnlyEventsWithATypeAndLevelBlankLineApartAndThenDeletesThem() {
        val sent = mutableListOf<Pair<String, String>>()
        val collector = object : SumoApi {
            // fromAction runs at subscribe time, and writeTo copies the request body into a
            // Buffer, which is then read as UTF-8.
            override fun pushSumoEvent(key: String, body: RequestBody) = Completable.fromAction {
                sent += key to Buffer().also { body.writeTo(it) }.readUtf8()
            }
        }
        val repository = SumoRepositoryImpl(SumoDatabase.getInstance(context).sumoDao(), collector, Schedulers.io(), "collector-key")
        repository.logAppEvents(mapOf("log_event" to "outgoing.response", "log_level" to "INFO", "task" to "login")).blockingAwait()
        // This event has no log_level, so it is stored but not posted.
        repository.logAppEvents(mapOf("log_event" to "outgoing.response", "task" to "no level")).blockingAwait()
        // response_code is stored with this event, but the check below expects it to be absent
        // from what is posted.
        repository.logAppEvents(mapOf("log_event" to "incoming.event.request", "log_level" to "WARN", "response_code" to "n/a")).blockingAwait()

        // The worker's steps: a batch of stored events, posted, then deleted.
        val events = repository.getEvents(40).blockingGet()
        // andThen subscribes to the delete only after the post completes, so a failed post leaves
        // the batch stored.
        repository.postToSumo(events).andThen(repository.deleteEvents(events)).blockingAwait()

        assertEquals("collector-key", sent.single().first)
        // The body holds one JSON object per event, separated by a blank line, and each part is
        // parsed as a map.
        val posted = sent.single().second.split("\n\n").map { Gson().fromJson(it, Map::class.java) }
        // Only the INFO and WARN events are posted, in stored order, and the WARN event has no
        // task.
        assertEquals(listOf("login", null), posted.map { it["task"] })
        assertEquals(listOf("INFO", "WARN"), posted.map { it["log_level"] })
        assertFalse(posted[1].containsKey("response_code"))
        // The store ends empty, so the event left out of the post was deleted along with the
        // batch.
        assertTrue(repository.getAllAppEvents().blockingGet().isEmpty())
    }
}
