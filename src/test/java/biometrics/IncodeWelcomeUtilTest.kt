/*
 * Tests the helpers that wrap the identity SDK. It builds the SDK for a named environment, starts
 * a selfie section until it stops in the SDK's repository wiring, and maps document types to scan
 * steps and tags. It also compares dates against an offset in years from an injected clock and
 * keeps per-check counters in a map. The fixed clock makes each date comparison depend only on the
 * day chosen.
 */
package biometrics

import org.robolectric.RuntimeEnvironment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.IdScan
import dravotro.view.DocumentType
import dravotro.viewmodel.ProcessIdCheck
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.TimeSource

@RunWith(RobolectricTestRunner::class)
class IncodeWelcomeUtilTest {

    /**
     * Returns one fixed instant; the other members give fixed answers.
     */
    private class Clock(private val millis: Long) : TimeSource {
        override fun nowMillis() = millis
        override fun toCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        override fun isTimeInSync() = true
        override fun formatNow(desiredFormat: String) = ""
    }

    /**
     * clear() zeroes the time fields so the instant is midnight in the default time zone, and the
     * month is lowered by one because Calendar months start at zero.
     */
    private fun clockAt(year: Int, month: Int, day: Int) =
        Clock(Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.timeInMillis)

    /**
     * The SDK is built at the environment's server, and a selfie section starts from the app's flow.
     * It reaches the repository through the SDK's graph and stops where LocalModule names the
     * repository's preferences file by a hidden string.
     */
    @Test
    fun buildsTheSdkAtTheEnvironmentsServerAndStartsASectionUpToTheRepository() {
        val application = RuntimeEnvironment.getApplication()
        // Other tests in this JVM build their own instance first; start from none, as the app does.
        IncodeWelcome::class.java.getDeclaredField("current").apply { isAccessible = true }.set(null, null)
        // Building for "uat" must make the SDK report itself as initialised and point it at that
        // environment's server address.
        initSdk(application, "uat")
        assertTrue(isSdkInitialized())
        assertEquals("http://localhost:8080/test/incode/", IncodeWelcome.getInstance().apiUrl)

        val flow = buildFlowConfig(DocumentType.SELFIE, "SELFIE", null)
        // The section is expected to fail with this exception, and the next check pins where in
        // the SDK's code the failure comes from.
        val stop = assertThrows(UnsupportedOperationException::class.java) { startOnboarding(application, flow) {} }
        // Matching a method name on the stack shows the start got as far as providing the
        // repository's preferences.
        assertTrue(stop.stackTrace.any { it.methodName == "providesUserSharedPreferences" })
    }

    @Test
    fun aLicenceFlowKeepsItsScanStepAndItsResultsAreTaggedBySide() {
        // single() also asserts that the flow holds exactly one module; a licence keeps the BACK
        // step it was given.
        val licence = buildFlowConfig(DocumentType.DRIVER_LICENCE, "DL", IdScan.ScanStep.BACK).getAllModules().single() as IdScan
        assertEquals(IdScan.ScanStep.BACK, licence.scanStep)
        // A passport ignores the requested step and scans both sides.
        val passport = buildFlowConfig(DocumentType.PASSPORT, "PP", IdScan.ScanStep.BACK).getAllModules().single() as IdScan
        assertEquals(IdScan.ScanStep.BOTH, passport.scanStep)
        // A step appends its name after an underscore, and no step leaves the type unchanged.
        assertEquals("DRIVER_LICENCE_FRONT", "DRIVER_LICENCE".scanStepTag(IdScan.ScanStep.FRONT))
        assertEquals("PASSPORT", "PASSPORT".scanStepTag())
    }

    @Test
    fun aDateIsOldEnoughOnlyStrictlyAfterItsOffsetInEitherFormat() {
        // 1 February 2000 plus 18 years is 1 February 2018, so the next day is true and that day
        // itself is false.
        assertTrue("01/02/2000".isBeforeOffsetDate(clockAt(2018, 2, 2), 18))
        assertFalse("01/02/2000".isBeforeOffsetDate(clockAt(2018, 2, 1), 18))
        assertTrue("2000-02-01".isBeforeOffsetDate(clockAt(2018, 2, 2), 18))
        // A date in neither format gives false, even twelve years past the offset.
        assertFalse("1 Feb 2000".isBeforeOffsetDate(clockAt(2030, 1, 1), 18))
    }

    @Test
    fun checkCountsStartAtZeroAndRestartWhenInitialised() {
        val counts = mutableMapOf<ProcessIdCheck, Int>()
        // Any check will do; the first declared value is used.
        val check = ProcessIdCheck.values().first()
        // A check missing from the map counts from zero, so two increments give 2.
        counts.increment(check)
        counts.increment(check)
        assertEquals(2, counts.getCount(check))
        // Initialising resets an existing count back to zero.
        counts.initCounts(check)
        assertEquals(0, counts.getCount(check))
    }
}
