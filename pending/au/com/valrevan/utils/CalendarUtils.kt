package au.com.valrevan.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Calendar parsing and formatting under the name the API layer calls; parsing and calendar
 * formatting are DateUtils2's.
 */
object CalendarUtils {

    @JvmStatic
    fun parseDate(dateString: String?, dateFormat: String): Calendar? =
        DateUtils2.parseDateWithFormat(dateString, dateFormat)

    @JvmStatic
    fun parseDateWithFormats(dateString: String?, dateFormats: List<String>): Calendar? =
        DateUtils2.parseDateWithFormats(dateString, dateFormats)

    @JvmStatic
    fun formatCalendar(calendar: Calendar, outputFormat: String): String =
        DateUtils2.formatCalendar(calendar, outputFormat)

    @JvmStatic
    fun formatDate(date: Date, outputFormat: String): String =
        SimpleDateFormat(outputFormat, Locale.ENGLISH).format(date)
}
