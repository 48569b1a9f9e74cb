/*
 * Limits a Material 3 date picker to the past and present: years after the current one and
 * instants later than now cannot be selected.
 */
package dravotro.view

import au.com.valrevan.utils.toCalendar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Calendar
import java.util.Date

@OptIn(ExperimentalMaterial3Api::class)
class DateLimitValidator : SelectableDates {
    override fun isSelectableYear(year: Int): Boolean {
        // The current year comes from the device's default calendar, so the check follows local
        // time.
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        return year <= currentYear
    }

    /**
     * A timestamp equal to now passes.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // The limit is taken from a new Date on each call.
        val today = Date().toCalendar().timeInMillis
        return utcTimeMillis <= today
    }
}
