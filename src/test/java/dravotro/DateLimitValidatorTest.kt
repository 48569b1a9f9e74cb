/*
 * Checks that DateLimitValidator accepts a time one day before now and the current year, and
 * refuses one day ahead and next year.
 */
package dravotro

import dravotro.view.DateLimitValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class DateLimitValidatorTest {

    @Test
    fun theDatePickerOffersNoDayOrYearInTheFuture() {
        val limit = DateLimitValidator()
        // 86,400,000 ms; a whole day keeps both checks clear of the boundary at now.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        val year = Calendar.getInstance()[Calendar.YEAR]
        assertTrue(limit.isSelectableDate(now - day))
        assertFalse(limit.isSelectableDate(now + day))
        assertTrue(limit.isSelectableYear(year))
        assertFalse(limit.isSelectableYear(year + 1))
    }
}
