/*
 * Checks the TOTP code source against the RFC 6238 eight-digit SHA-1 test vectors. A settable
 * clock is passed to the source. Each case moves the clock and then asks for a code, so one source
 * instance serves every case. It also checks that the code stays the same within one 30-second
 * step and that a seed that is not hexadecimal is refused.
 */
package au.com.valrevan.totp

import au.com.valrevan.repository.mfa.OtpSourceException
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import time.TimeSource

class TotpOtpSourceTest {

    /**
     * The clock's time is mutable so a test can move it between calls; the other members return
     * fixed answers that do not affect the code.
     */
    private class FixedClock(var millis: Long) : TimeSource {
        override fun nowMillis() = millis
        override fun toCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        override fun isTimeInSync() = true
        override fun formatNow(desiredFormat: String) = ""
    }

    /** The RFC 6238 key "12345678901234567890" in hexadecimal. */
    private val seed = "3132333435363738393031323334353637383930"

    @Test
    fun givesTheRfc6238CodesForTheClockTime() {
        val clock = FixedClock(0)
        val source = TotpOtpSource(clock)
        // Each vector's time is given in seconds and turned into milliseconds before the call.
        mapOf(
            59L to "94287082",
            1111111109L to "07081804",
            1111111111L to "14050471",
            1234567890L to "89005924",
            2000000000L to "69279037",
            20000000000L to "65353130"
        ).forEach { (seconds, code) ->
            clock.millis = seconds * 1000
            assertEquals("at $seconds s", code, source.getNextCode(seed))
        }
    }

    @Test
    fun theCodeHoldsForAWholeStep() {
        // 1111111110 s is 37037037 × 30, the first instant of a step, and 1111111139.999 s still
        // divides to 37037037, so both times fall in the same step.
        val clock = FixedClock(1111111110_000)
        val source = TotpOtpSource(clock)
        val first = source.getNextCode(seed)
        clock.millis = 1111111139_999
        assertEquals(first, source.getNextCode(seed))
    }

    @Test(expected = OtpSourceException::class)
    fun aSeedThatIsNotHexadecimalIsRefused() {
        // The source must raise its own exception for bad input rather than return a code.
        TotpOtpSource(FixedClock(0)).getNextCode("not a seed")
    }
}
