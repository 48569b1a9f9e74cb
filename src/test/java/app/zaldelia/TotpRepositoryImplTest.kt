/*
 * Tests TotpRepositoryImpl against a settable fake clock, a TestScheduler installed as RxJava's
 * computation scheduler, and an encrypted store over SharedPreferences. clockProgress samples on
 * the computation scheduler, so advancing ticks drives the samples while clock.millis decides what
 * they report. setPolling writes its flag to the store, and the test reads it back by key.
 */
package app.zaldelia

import app.crypto2.AesEncryptor
import app.payment2.CachingSchedulerProvider
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import au.com.valrevan.repository.mfa.model.ClockProgress
import au.com.valrevan.totp.TotpOtpSource
import encrypted.storage.EncryptedRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.TimeSource
import totp.TotpCounter

@RunWith(RobolectricTestRunner::class)
class TotpRepositoryImplTest {

    /**
     * A fake time source whose current time is whatever millis holds; the test moves it by hand.
     */
    private class Clock(var millis: Long) : TimeSource {
        override fun nowMillis() = millis
        override fun toCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        override fun isTimeInSync() = true
        override fun formatNow(desiredFormat: String) = ""
    }

    private val ticks = TestScheduler()

    /** The start of a 30-second step, in milliseconds. */
    private val stepStart = 1_000_000_020_000L

    /**
     * The clock starts 10 s into the step, leaving 20 s of 30.
     */
    private val clock = Clock(stepStart + 10_000)

    private val store = EncryptedRepository(
        SharedPrefsStore(RuntimeEnvironment.getApplication(), BehaviorSubject.create(), "totp-test"),
        AesEncryptor("device-salt"),
        GsonSerializer()
    )

    /**
     * The scheduler provider wraps Schedulers.trampoline, which runs work on the calling thread.
     */
    private val repository = TotpRepositoryImpl(
        clock, TotpCounter(30), TotpOtpSource(clock), CachingSchedulerProvider(Schedulers.trampoline()), store
    )

    @Before
    fun sampleOnATestClock() {
        // Installed before each test calls clockProgress, so the timers created there run on ticks
        // instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
    }

    @After
    fun reset() {
        // Removes the handler so later tests get the normal computation scheduler.
        RxJavaPlugins.reset()
    }

    @Test
    fun clockProgressGivesTheTimeLeftOncePerStep() {
        val progress = repository.clockProgress().test()

        ticks.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        progress.assertValueCount(1)
        val first = progress.values()[0]
        // 10 s into a 30 s step, 20_000 ms remain and a third of the step has passed.
        assertEquals(20_000L, first.timeRemainingInMillis)
        assertEquals(1f / 3f, first.currentPercentageProgress, 0.001f)

        // Later samples in the same step emit nothing.
        clock.millis = stepStart + 29_000
        ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        progress.assertValueCount(1)

        // The next step starts with its whole period left.
        clock.millis = stepStart + 30_000
        ticks.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        progress.assertValueCount(2)
        // At the step boundary, 30_000 ms remain and progress is 0.
        assertEquals(ClockProgress(30_000L, 0f), progress.values()[1])
    }

    @Test
    fun setPollingKeepsTheFlagInTheEncryptedStore() {
        repository.setPolling(true).test().assertComplete()
        // The flag is stored under showZaldeLiaTutorial and read back as a boxed Boolean.
        assertEquals(true, store.getObject(Boolean::class.javaObjectType, "showZaldeLiaTutorial"))

        repository.setPolling(false).test().assertComplete()
        assertEquals(false, store.getObject(Boolean::class.javaObjectType, "showZaldeLiaTutorial"))
    }
}
