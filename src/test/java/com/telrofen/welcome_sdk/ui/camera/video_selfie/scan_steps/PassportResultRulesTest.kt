/*
 * Checks the rules the video selfie's passport step applies to scan results. One acceptance rule
 * keeps every result but one and runs its reject callback on that one. One delay rule holds only a
 * failed result back for two seconds. One validation handler drops a value that carries no state
 * and runs its reject callback. The delay is driven by a test scheduler installed as the
 * computation scheduler, which is reset after every test.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The video selfie's passport step: which scan results it accepts, and the pause after a failure. */
class PassportResultRulesTest {

    /**
     * A TestScheduler moves only when advanced by hand, so the two-second wait can be checked at
     * its exact edge.
     */
    private val scheduler = TestScheduler()

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aFailedScanIsRejectedAfterRunningOnRejectAndTheOthersGoOn() {
        var rejected = 0
        // The lambda is the reject callback; the rule itself is then called like a function on
        // each result.
        val accepted = PassportResultAccepted { rejected++ }

        // Each ScanResult value is judged once. The count below then shows exactly one value is
        // rejected and it alone runs the callback.
        val verdicts = ScanResult.values().associateWith { accepted(it) }

        assertEquals(
            setOf(ScanResult.SUCCESS, ScanResult.PARTIAL, ScanResult.RETRY),
            verdicts.filterValues { it }.keys,
        )
        assertEquals(1, rejected)
    }

    @Test
    fun onlyAFailedResultWaitsTwoSeconds() {
        // The delay runs on the computation scheduler, so this hook puts it on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val failed = Single.just(ScanResult.FAILED).flatMap { PassportResultDelay(it) }.test()
        val retry = Single.just(ScanResult.RETRY).flatMap { PassportResultDelay(it) }.test()

        // RETRY passes through at once with no time advanced.
        retry.assertValue(ScanResult.RETRY)
        failed.assertNoValues()
        scheduler.advanceTimeBy(1999, TimeUnit.MILLISECONDS)
        failed.assertNoValues()
        // At 1999 ms FAILED is still held back; the 2000th millisecond releases it.
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        failed.assertValue(ScanResult.FAILED)
    }

    @Test
    fun aValidationWithoutAStateIsDroppedAfterRunningOnReject() {
        var rejected = 0
        val handler = PassportValidationHandler { rejected++ }
        // Any state will do; the first one is used.
        val state = ValidationState.values().first()

        // A value built by Something.empty with a state is kept and does not call onReject.
        assertTrue(handler(Something.empty<Bitmap, ValidationState>(state)))
        assertEquals(0, rejected)
        // A value with all three parts null is dropped, and the reject callback runs once.
        assertFalse(handler(Something<Bitmap, ValidationState>(null, null, null)))
        assertEquals(1, rejected)
    }
}
