package dravotro.view

import au.com.valrevan.utils.CalendarCopier
import e1.DateLimitCheck
import java.util.Calendar
import java.util.Date

class DateLimitValidator : DateLimitCheck {
    /**
     * The current year counts as not future.
     */
    override fun isYearNotFuture(year: Int): Boolean {
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        return year <= currentYear
    }

    /**
     * A timestamp equal to the one from CalendarCopier for now passes.
     */
    override fun isDateNotFuture(timestampMs: Long): Boolean {
        val today = CalendarCopier.toCalendar(Date()).timeInMillis
        return timestampMs <= today
    }
}
