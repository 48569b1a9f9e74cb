/*
 * Kotlin extension helpers that send date parsing and formatting through DateUtils2, and add a
 * Sydney-zoned "now" and a Date-to-Calendar conversion.
 */
package au.com.valrevan.utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun nowInSydney(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeZone = DateUtils2.sydneyTimeZone
    return calendar
}

/**
 * Only the instant is formatted: the formatter uses the default zone and ignores the calendar's
 * own zone.
 */
fun Calendar.formatCalendar(format: String): String =
    DateUtils2.formatCalendar(this, format)

fun Date.formatDate(format: String): String {
    return this.toCalendar().formatCalendar(format)
}

fun Date.toCalendar(timeZone: TimeZone = TimeZone.getDefault()): Calendar =
    Calendar.getInstance(timeZone).apply { time = this@toCalendar }

fun String.parseDate(format: String): Calendar? {
    return DateUtils2.run { parseDateWithFormat(this@parseDate, format) }
}

/**
 * Formats are tried in order and the first that parses wins; an empty list yields null.
 */
fun String.parseDateWithFormats(formatList: List<String>): Calendar? {
    return  DateUtils2.run {
        formatList.firstNotNullOfOrNull {
            parseDateWithFormat(this@parseDateWithFormats, it)
        }
    }
}
