/*
 * Gives Java callers static access through JvmStatic; each method forwards to DateUtils2 except
 * defaultTimeZone, which reads the JVM default zone directly.
 */
package au.com.valrevan.utils

import au.com.valrevan.utils.DateUtils2.toDisplayDate
import au.com.valrevan.utils.DateUtils2.toTitleCase
import org.threeten.bp.ZoneId
import java.util.Calendar
import java.util.TimeZone

/**
 * The date helpers under the name most callers import; each one hands on to [DateUtils2].
 */
object DateUtils {

    @JvmStatic
    fun getSydneyTimeZone(): TimeZone = DateUtils2.sydneyTimeZone

    @JvmStatic
    fun getSydneyZoneId(): ZoneId = DateUtils2.sydneyZoneId

    @JvmStatic
    fun defaultTimeZone(): TimeZone = TimeZone.getDefault()

    /**
     * With JvmStatic but no JvmOverloads, Java sees only the five-argument form; the zone defaults
     * apply to Kotlin callers only.
     */
    @JvmStatic
    fun convertDateFormat(
        oldDate: String,
        inputFormat: String,
        outputFormat: String,
        inputTimeZone: String? = null,
        outputTimeZone: String? = null
    ): String = DateUtils2.convertDateFormat(oldDate, inputFormat, outputFormat, inputTimeZone, outputTimeZone)

    /**
     * The same conversion with both zones left at DateUtils2's defaults.
     */
    @JvmStatic
    fun convertStringToAnotherFormat(oldDate: String, inputFormat: String, outputFormat: String): String =
        DateUtils2.convertDateFormat(oldDate, inputFormat, outputFormat)

    /**
     * The single-format parse; a null string is passed on unchanged to DateUtils2.
     */
    @JvmStatic
    fun parseDateWithFormat2(dateString: String?, dateFormat: String): Calendar? =
        DateUtils2.parseDateWithFormat(dateString, dateFormat)

    /**
     * Passes all the formats on to DateUtils2 with its default zone handling; the parseCalendar
     * below fixes the zone instead.
     */
    @JvmStatic
    fun parseDateWithFormats(dateString: String?, dateFormats: List<String>): Calendar? =
        DateUtils2.parseDateWithFormats(dateString, dateFormats)

    /** Parses in the given zone and keeps that zone, unlike [parseDateWithFormats]. */
    @JvmStatic
    fun parseCalendar(dateString: String?, dateFormats: List<String>, timeZone: TimeZone): Calendar? =
        DateUtils2.parseDateWithFormats(dateString, dateFormats, isSydney = false, inputTimezone = timeZone)

    @JvmStatic
    fun isSameDay(date1: Calendar, date2: Calendar): Boolean = DateUtils2.isSameDay(date1, date2)

    /**
     * A null result comes from DateUtils2 and is passed on as it is.
     */
    @JvmStatic
    fun getMillisAfterDays(createdDate: String, dayDelay: Int): Long? = DateUtils2.getMillisAfterDays(createdDate, dayDelay)

    /**
     * Forwards to the DateUtils2 extension so Java callers can use it as a static method.
     */
    @JvmStatic
    fun toDisplayDate(isoDate: String): String = isoDate.toDisplayDate()

    /**
     * A null text goes to the extension as it is, and its result may be null.
     */
    @JvmStatic
    fun toTitleCase(text: String?): String? = text.toTitleCase()
}
