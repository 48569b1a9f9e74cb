/*
 * Checks DurationFormatter's three helpers. Seconds become the two largest units with singular or
 * plural words, abbreviations are expanded with "left" added, and BSB-and-account text is split on
 * a single pipe.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Test

class DurationFormatterTest {

    @Test
    fun formatDurationShowsTheTwoLargestUnits() {
        // 90061 s is 1 day, 1 hour, 1 minute and 1 second, and only the first two units appear.
        assertEquals("1 day 1 hour", DurationFormatter.formatDuration(90061))
        assertEquals("2 minutes 5 seconds", DurationFormatter.formatDuration(125))
        assertEquals("1 second", DurationFormatter.formatDuration(1))
    }

    @Test
    fun timeLeftExpandsAbbreviations() {
        assertEquals("1 minute 30 seconds left", DurationFormatter.formatTimeLeft("1m 30s"))
    }

    @Test
    fun bsbAccountSplitsOnOnePipeOnly() {
        // Runs of spaces collapse to one space, with or without a pipe. A string with two pipes
        // comes back unchanged.
        assertEquals("BSB 123-456, Account number 7890 1", DurationFormatter.formatBsbAccount("123-456|7890   1"))
        assertEquals("12 34", DurationFormatter.formatBsbAccount("12   34"))
        assertEquals("1|2|3", DurationFormatter.formatBsbAccount("1|2|3"))
    }
}
