/*
 * Drives DeviceHealthMonitor with a TestScheduler for its periodic checks, plus network,
 * notification and clock sources whose answers come from the mutable fields. Time moves only when
 * the test triggers or advances `ticks`, so each check runs at a known second. In these traces,
 * checks whose readings are unchanged add no new DeviceHealth values, and a thrown check is
 * absorbed by restarting the stream. DeviceHealth's first value follows connectivity and its
 * second follows the clock's sync state.
 */
package app.devicehealth

import au.com.valrevan.device.health.model.DeviceHealth
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import time.TimeSource

/** The device-health stream that the codes tab and the MFA screen show as offline and clock banners. */
class DeviceHealthMonitorTest {

    private val ticks = TestScheduler()
    private var connected = true
    private var failNextCheck = false
    private var inSync = true

    private val network = object : NetworkConnectionRepository {
        override fun isConnected(): Boolean {
            // Throws once and clears the flag first, so only the first check after the flag is set
            // fails.
            if (failNextCheck) { failNextCheck = false; throw IllegalStateException("no connectivity service") }
            return connected
        }
    }
    private val notifications = object : NotificationSettingsRepository {
        override fun isNotificationsEnabled() = true
    }
    private val clock = object : TimeSource {
        override fun nowMillis() = 0L
        override fun toCalendar(millis: Long): Calendar = Calendar.getInstance()
        override fun isTimeInSync() = inSync
        override fun formatNow(desiredFormat: String) = ""
    }
    private val monitor = DeviceHealthMonitor(network, notifications, clock, ticks, Schedulers.trampoline())

    @Test
    fun offlineOnlyAfterFiveSilentSecondsAndAClockOutOfSyncShows() {
        val health = monitor.observeDeviceHealth().test()
        // Runs the work due at time zero, which gives the first reading: connected and in sync.
        ticks.triggerActions()
        connected = false
        ticks.advanceTimeBy(4, TimeUnit.SECONDS)
        // Four seconds without a connection is not yet reported as offline, so the first value is
        // still the only one.
        assertEquals(listOf(DeviceHealth(true, true)), health.values())

        inSync = false
        ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        // The connection check runs first in the fifth second, while the clock still read in sync.
        assertEquals(listOf(DeviceHealth(true, true), DeviceHealth(true, false), DeviceHealth(false, false)), health.values())
    }

    @Test
    fun aFailedCheckRestartsTheStreamASecondLaterWithoutAnError() {
        failNextCheck = true
        val health = monitor.observeDeviceHealth().test()
        ticks.triggerActions()
        // The failed first check produces neither a value nor an error.
        health.assertNoValues()

        ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        // One second later the stream has restarted and the next check succeeds, giving one
        // healthy value and no error.
        health.assertNoErrors().assertValues(DeviceHealth(true, true))
    }
}
