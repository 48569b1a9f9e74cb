/*
 * Runs a section whose flow holds two process-ID modules from a plain Activity host and drives
 * each ProcessIdActivity the host is asked to start. The repository's processId is stubbed to emit
 * the current `processed` result at once. setUp swaps the Rx main and io schedulers for
 * trampoline, so the whole chain runs synchronously inside each activity's setup. In the success
 * case the second screen starts only after the first one, and the section completes after the
 * second. In the failure case an error is reported on both the callback and the event bus and no
 * further screen starts, even when a later success is pushed onto idProcessBus.
 */
package com.telrofen.welcome_sdk

import android.app.Activity
import androidx.core.util.Pair
import biometrics.startOnboarding
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity
import dravotro.view.VerificationEvent
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A section whose flow holds the process-ID module opens its screen, and its result decides what follows;
 * a failed section also reports its error on the SDK's event bus.
 */
@RunWith(RobolectricTestRunner::class)
class SectionScreensTest {
    /**
     * Mutable so a test can set a failing result before starting the section; the stub reads it on
     * each processId call.
     */
    private var processed = IdProcessResult(ResultCode.SUCCESS)

    private val repository = object : IncodeWelcomeRepository(null, null) {
        // Emits one pair on subscription, so with trampolined schedulers the processing finishes
        // before setup() returns.
        override fun processId(shouldCrop: Boolean): Observable<Pair<IdProcessResult, ResponseIdSummary>> =
            Observable.just(Pair(processed, ResponseIdSummary(false, null, null, false)))

        override fun getIdFrontResult(): IdScanResult? = null
    }
    private lateinit var welcome: IncodeWelcome

    @Before
    fun setUp() {
        // Trampoline runs main-thread and io work on the calling thread, so each screen's
        // processing is done before the next assertion; tearDown puts the default handlers back.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // VideoRecordingStatus is shared state, so it is reset to keep an earlier test's state out
        // of this one.
        VideoRecordingStatus.reset()
        // A new welcome object for each test, given the stub repository before any section starts.
        welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    @Test
    fun theProcessIdScreenOpensAndItsResultStartsTheNextModuleThenTheSectionCompletes() {
        val events = mutableListOf<VerificationEvent>()
        val host = start(FlowConfig.Builder().setFlowTag("DL").addProcessId(ProcessId.Builder().build())
            .addProcessId(ProcessId.Builder().build()).build(), events)

        // nextStartedActivity removes the intent it returns from the shadow's record, so each call
        // yields the next started intent or null.
        val first = shadowOf(host).nextStartedActivity
        assertEquals(ProcessIdActivity::class.java.name, first.component!!.className)
        assertEquals(Modules.PROCESS_ID, repository.currentModule)
        // Creating and resuming the screen from the recorded intent runs the processing; its
        // success moves to the second module, which starts another ProcessIdActivity.
        Robolectric.buildActivity(ProcessIdActivity::class.java, first).setup()

        val second = shadowOf(host).nextStartedActivity
        assertEquals(ProcessIdActivity::class.java.name, second.component!!.className)
        // Finishing the first of two modules adds no event.
        assertTrue(events.isEmpty())
        Robolectric.buildActivity(ProcessIdActivity::class.java, second).setup()

        assertEquals(listOf(VerificationEvent.SectionCompletedEvent("DL")), events)
        // No third screen starts, because the section ended after the second module.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aFailedProcessingReportsItsErrorAndStartsNoOtherModule() {
        val failure = IllegalStateException("not processed")
        // The error is set after construction; the section's error event must carry this same
        // exception.
        processed = IdProcessResult(ResultCode.ERROR).apply { error = failure }
        // test() subscribes before the section starts, so every event the bus emits during the run
        // is recorded.
        val reported = welcome.eventResultBus.test()
        val events = mutableListOf<VerificationEvent>()
        val host = start(FlowConfig.Builder().setFlowTag("DL").addProcessId(ProcessId.Builder().build())
            .addProcessId(ProcessId.Builder().build()).build(), events)

        Robolectric.buildActivity(ProcessIdActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        assertEquals(listOf(VerificationEvent.ErrorEvent(failure)), events)
        // The bus carries other events too, so the error is picked out by its event type; single
        // fails if there is none, or more than one.
        val error = reported.values().single { it.event == Event.ERROR }
        assertEquals(Event.ERROR, error.event)
        // ERROR_TYPE holds the exception's simple class name and ERROR_MESSAGE holds its message.
        assertEquals("IllegalStateException", error.data[EventValues.ERROR_TYPE.value])
        assertEquals("not processed", error.data[EventValues.ERROR_MESSAGE.value])
        assertNull(shadowOf(host).nextStartedActivity)
        // A success pushed onto idProcessBus after the failure must not resume the section, so no
        // activity is started.
        welcome.idProcessBus.onNext(IdProcessResult(ResultCode.SUCCESS))
        assertNull(shadowOf(host).nextStartedActivity)
    }

    private fun start(flow: FlowConfig, events: MutableList<VerificationEvent>): Activity {
        // A bare Activity is enough as the host; its shadow records the intents that the section
        // starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        startOnboarding(host, flow) { events += it }
        return host
    }
}
