/*
 * Checks several small model rules: term deposit maturity status by calendar date, browser name
 * mapping, category id lookup, ISO duration wording, and moving a DateRange by years. The maturity
 * dates are built in the Australia/Sydney zone at 10:00, so adding a few hours never crosses into
 * another day.
 */
package au.com.valrevan.repository

import au.com.valrevan.mbo.repository.account.model.MboCategories
import au.com.valrevan.mbo.repository.transaction.model.MboTransaction.Category
import au.com.valrevan.repository.securitysettings.model.BrowserDescription
import au.com.valrevan.repository.securitysettings.model.RegisteredBrowser
import au.com.valrevan.repository.termdeposit.model.TermMaturityInstructionSyncedStatus
import au.com.valrevan.repository.termdeposit.model.TermMaturityZonedDate
import au.com.valrevan.repository.time.model.DateRange
import au.com.valrevan.repository.time.model.plus
import au.com.valrevan.utils.DurationFormatter
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class LayerModelRulesTest {

    private val sydney = ZoneId.of("Australia/Sydney")
    /**
     * Every helper date is 10:00 Sydney time on the given day of one month, so plusHours(5) stays
     * on the same calendar day.
     */
    private fun day(d: Int) = ZonedDateTime.of(2025, 3, d, 10, 0, 0, 0, sydney)

    @Test
    fun maturityInstructionSyncsByTheDatePartOfEachDate() {
        // Maturity is day 10 and the instruction is day 1; only the execution date changes between
        // calls.
        fun status(execution: ZonedDateTime?) =
            TermMaturityZonedDate(day(10), day(1), execution).syncedStatus
        // A missing or earlier execution date gives PAST. One on the maturity day, at any hour,
        // gives CURRENT. One after it gives IMPOSSIBLE.
        assertEquals(TermMaturityInstructionSyncedStatus.PAST, status(null))
        assertEquals(TermMaturityInstructionSyncedStatus.PAST, status(day(9)))
        assertEquals(TermMaturityInstructionSyncedStatus.CURRENT, status(day(10).plusHours(5)))
        assertEquals(TermMaturityInstructionSyncedStatus.IMPOSSIBLE, status(day(11)))

        // An instruction dated after the maturity date means the maturity date is stale.
        assertTrue(TermMaturityZonedDate(day(10), day(12)).isDirty())
        // An instruction three hours later on the same day is not dirty, so isDirty compares
        // dates, not times.
        assertFalse(TermMaturityZonedDate(day(10), day(10).plusHours(3)).isDirty())
        // An instruction nine days before maturity counts as past the cut.
        assertTrue(TermMaturityZonedDate(day(10), day(1)).isPastCut())
    }

    @Test
    fun browsersOutsideTheKnownSetShowAsOther() {
        // Builds a browser record with only the description's type set.
        fun friendly(type: String?) = RegisteredBrowser(description = BrowserDescription(type)).friendlyBrowserType
        assertEquals("Safari", friendly("Safari"))
        // Both an unknown name and a null type map to "Other".
        assertEquals("Other", friendly("Netscape"))
        assertEquals("Other", friendly(null))
    }

    @Test
    fun categoryIdsMatchTrimmedNamesIgnoringCase() {
        val categories = MboCategories(listOf(
            Category("c1", "Travel", listOf(Category("s1", "Flights"))),
            Category("c2", "Food")
        ))
        // Names are trimmed and compared ignoring case, and the subcategory is searched only
        // inside the matched category.
        assertEquals("c1" to "s1", categories.findCategoryIds(" travel ", "FLIGHTS "))
        // A known category with an unknown subcategory gives that category's id paired with null.
        assertEquals("c2" to null, categories.findCategoryIds("Food", "Groceries"))
        // "Flights" exists under c1, but with no matching category it is not found, so both ids
        // are null.
        assertEquals(null to null, categories.findCategoryIds("Rent", "Flights"))
    }

    @Test
    fun isoDurationsRoundUpToWholeHours() {
        // 90 minutes is 1.5 hours, which rounds up to 2; exactly 60 minutes gives the singular "1
        // hour".
        assertEquals("2 hours", DurationFormatter.formatIsoDuration("PT90M"))
        assertEquals("1 hour", DurationFormatter.formatIsoDuration("PT60M"))
        // Text that is not an ISO 8601 duration returns the fixed error message instead of
        // throwing.
        assertEquals("Invalid duration format", DurationFormatter.formatIsoDuration("90 minutes"))
    }

    @Test
    fun aDateRangeMovesByYearsWithoutChangingTheOriginal() {
        val start = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 1) }
        val end = Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 31) }
        val range = DateRange(start, end)
        // Adding 1 gives a range one year later. Reading the original afterwards shows its
        // Calendars were not changed in place.
        val next = range + 1
        assertEquals(2025, next.end.get(Calendar.YEAR))
        assertEquals(2024, range.end.get(Calendar.YEAR))
    }
}
