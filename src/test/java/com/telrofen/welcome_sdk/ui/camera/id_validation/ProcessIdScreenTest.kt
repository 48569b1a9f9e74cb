/*
 * Checks how the process-ID screen hands its result to the ID-processing bus when a module opens
 * it. The screen runs over a stub repository whose processing answer and two scanned sides each
 * test sets. When both sides read well, the result waits for any pending ID-side video upload, and
 * the screen then finishes with no further screen. An unread side routes through a summary screen
 * first, and that screen's return publishes the result. A passport, or a summary that reports the
 * ID as front-only, needs no back side.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import androidx.core.util.Pair
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.VideoRecordingEvent
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The process-ID screen as a module opens it, over a repository whose processing answer and ID sides are given here. */
@RunWith(RobolectricTestRunner::class)
class ProcessIdScreenTest {
    /**
     * The single result every processId call hands back. The tests compare the bus contents
     * against it.
     */
    private val processed = IdProcessResult(ResultCode.SUCCESS)
    /**
     * Passed as the first ResponseIdSummary argument. The one-sided-ID case sets it to true before
     * its second open.
     */
    private var frontOnly = false
    /**
     * Both sides start as an ID with scan status 0, which the first test treats as read. A test
     * replaces a side before calling open() to change the route the screen takes.
     */
    private var front: IdScanResult? = side(IdScan.IdType.ID, 0)
    private var back: IdScanResult? = side(IdScan.IdType.ID, 0)
    private lateinit var results: TestObserver<IdProcessResult>

    /**
     * The repository is built with two nulls and overrides only these three calls. processId
     * ignores shouldCrop and emits one pair at once.
     */
    private val repository = object : IncodeWelcomeRepository(null, null) {
        override fun processId(shouldCrop: Boolean): Observable<Pair<IdProcessResult, ResponseIdSummary>> =
            Observable.just(Pair(processed, ResponseIdSummary(frontOnly, null, null, false)))

        override fun getIdFrontResult() = front
        override fun getIdBackResult() = back
    }

    @Before
    fun setUp() {
        // Trampoline schedulers run main-thread and IO work synchronously on the calling thread,
        // so any result is already on the bus when open() or publish returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // VideoRecordingStatus is an object whose state outlives a single test, so each test
        // starts with no recording events.
        VideoRecordingStatus.reset()
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        // Giving the SDK a component over the stub makes the screen read its sides and processing
        // answer from the fields above.
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        // The observer is in place before any screen opens, so every test reads everything
        // published during its run from this one list.
        results = welcome.idProcessBus.test()
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    @Test
    fun readSidesPublishTheResultOnceTheIdRecordingsAreUploaded() {
        // Marking the ID-back recording as started before the screen opens leaves an upload
        // pending, which holds the result back.
        VideoRecordingStatus.publish(VideoRecordingEvent.VideoRecordingStarted(RecordModule.ID_BACK))
        val activity = open()
        assertTrue(results.values().isEmpty())

        // The upload event releases the result synchronously, while the screen is still open.
        VideoRecordingStatus.publish(VideoRecordingEvent.VideoRecordingUploaded(RecordModule.ID_BACK))

        assertEquals(listOf(processed), results.values())
        assertTrue(activity.isFinishing)
        // No screen is started, because read sides go straight to the result without the summary.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anUnreadSideOpensTheSummaryAndItsReturnPublishesTheResult() {
        // A back side with scan status 1 counts as unread and sends the screen to the summary
        // instead of publishing.
        back = side(IdScan.IdType.ID, 1)
        val activity = open()

        val summary = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ReferredToExecutiveActivity::class.java.name, summary.intent.component!!.className)
        assertTrue(results.values().isEmpty())
        assertFalse(activity.isFinishing)

        // Delivers RESULT_OK to the screen as the summary's answer. Only then does the result
        // appear.
        shadowOf(activity).receiveResult(summary.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(processed), results.values())
    }

    @Test
    fun aPassportOrAOneSidedIdNeedsNoBack() {
        front = side(IdScan.IdType.PASSPORT, 0)
        back = null
        // With a passport front and no back, the first open publishes without asking for a back
        // side. Both opens feed the same observer, so the test expects two results.
        open()
        front = side(IdScan.IdType.ID, 0)
        frontOnly = true
        open()

        assertEquals(listOf(processed, processed), results.values())
    }

    /**
     * setup() takes the screen through create, start and resume, so everything it does on opening
     * has happened when this returns.
     */
    private fun open(): ProcessIdActivity =
        Robolectric.buildActivity(ProcessIdActivity::class.java).setup().get()

    /**
     * Only the document type and scan status are set; every other IdScanResult field keeps its
     * default.
     */
    private fun side(type: IdScan.IdType, status: Int) = IdScanResult(chosenIdType = type, scanStatus = status)
}
