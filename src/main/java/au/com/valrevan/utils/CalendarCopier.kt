/*
 * Date helpers built on Calendar and threeten. One copies a Calendar before mutating it. Another
 * reformats a timestamp string through DateUtils2.convertDateFormat, using the utcTimeZone and
 * sydneyTimeZone ids, and appends a zone abbreviation. Others format a LocalDate by pattern or
 * reduce a Date to its Sydney calendar day.
 */
package au.com.valrevan.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Copies Calendar and creates a new instance with the Calendar.apply lambda applied to it
 */
fun Calendar.applyToCopy(apply: Calendar.() -> Unit) =
    Calendar.getInstance(this.timeZone).apply {
        // The time is copied before the block runs, so the block changes only the new instance and
        // the receiver stays as it was.
        this.time = this@applyToCopy.time
        apply()
    }

fun String.formatWithCurrentTime(now: Date): String {
    val time = DateTimeUtils.getTimeZoneAbbreviation(now)
    return with(DateUtils2) {
        convertDateFormat(
            this@formatWithCurrentTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
            "EEEE dd MMMM hh:mma",
            utcTimeZone.id,
            sydneyTimeZone.id
        )
    } + " $time"
}

fun LocalDate.formatTemporal(format: String): String {
    return format(DateTimeFormatter.ofPattern(format))
}

fun Date.toSydneyMidnightCalendar(): Calendar {
    val date = this
    val sydneyTimeZone = TimeZone.getTimeZone("Australia/Sydney");
    return Calendar.getInstance(sydneyTimeZone).apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // After set(), the time is not yet recomputed, so changing the zone here makes the Sydney
        // year, month and day with zeroed time be read as UTC. For example, 20:00 UTC is 06:00 the
        // next day in Sydney, so the result is 00:00 UTC of that next day.
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
