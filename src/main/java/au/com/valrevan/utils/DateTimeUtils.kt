package au.com.valrevan.utils

import io.reactivex.Observable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate", "unused")
object DateTimeUtils {
  private const val TAG = "DateTimeUtils"

  /**
   * Months are fixed at 30 days and years at 365, so unit boundaries are approximate.
   */
  private const val WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L
  private const val MONTH_MILLIS = 30 * 24 * 60 * 60 * 1000L
  private const val YEAR_MILLIS = 365 * 24 * 60 * 60 * 1000L

  @JvmStatic
  fun addDays(time: Calendar, days: Int): Calendar {
    // Mutates and returns the same Calendar; each day is a fixed 24 hours, so across a daylight
    // saving change the wall clock shifts by an hour.
    time.timeInMillis += days * (24 * 60 * 60 * 1000L)
    return time
  }


  /** Parses an ISO datetime (format - "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"), falling back to now, and adds [offsetSeconds]. */
  @JvmStatic
  fun parseWithOffset(time: String, offsetSeconds: Long): Calendar {
    // Input that fails to parse silently becomes the current time before the offset is added.
    val calendar = DateUtils.parseDateWithFormat2(time, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ") ?: Calendar.getInstance()

    return addSeconds(calendar, offsetSeconds)
  }

  @JvmStatic
  fun addSeconds(time: Calendar, seconds: Long): Calendar {
    // Mutates the passed Calendar in place.
    time.timeInMillis += seconds * 1000L
    return time
  }



  @JvmStatic
  fun compareDates(date1: String, date2: String, dateFormat: String): Int {
    val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    return try {
      val date1Parsed = sdf.parse(date1)
      val date2Parsed = sdf.parse(date2)
      // Positive when date2 is later than date1; a parse failure returns 0, the same as equal
      // dates.
      date2Parsed.compareTo(date1Parsed)
    } catch (exp: ParseException) {
      Timber.tag(TAG).e(exp,"Failed to parse dates -> $date1 and $date2")
      0
    }
  }



  fun Long.toLocalDate2(): LocalDate {
    // Converts in UTC, not the device zone, so times near local midnight can land on another date.
    return Instant.ofEpochMilli(this)
      .atZone(ZoneOffset.UTC).toLocalDate()
  }


  fun createCountdown(startMillis: Long, durationMillis: Long, currentTimeProvider: () -> Long): Observable<String> {
    val totalSeconds = durationMillis / 1000L

    // Emits at once, then every 500 ms; each tick recomputes from the clock rather than counting
    // ticks.
    return Observable.interval(500L, TimeUnit.MILLISECONDS)
      .startWith(0L)
      .switchMap {
        val secondsLeft = totalSeconds - ((currentTimeProvider() - startMillis) / 1000L)
        // Errors, ending the stream, once secondsLeft reaches 0 or when the start is more than 30
        // s ahead: with 60 s total and start 40 s ahead, secondsLeft is 100, above 90.
        if (secondsLeft !in (1L..(totalSeconds + 30))) {
          Observable.error(FutureTimeException("Time $startMillis is in the future"))
        } else {
          Observable.just(secondsLeft.toLong().formatCountdown())
        }
      }
  }



  @JvmStatic
  fun Long.formatRelativeDay(includePrefix: Boolean = true, currentTimeProvider: () -> Long = System::currentTimeMillis): String {
    val nowMillis = currentTimeProvider()
    val now = GregorianCalendar().apply { timeInMillis = nowMillis }
    val otherDay = GregorianCalendar().apply { timeInMillis = this@formatRelativeDay }

    val diffMillis = abs(nowMillis - this)

    val num: Long
    val unit: String

    when {
      // Check if we should show in day(s)
      diffMillis <= WEEK_MILLIS -> {
        when {
          DateUtils.isSameDay(now, otherDay) -> return "Today"
          // addDays mutates now: this check moves it to tomorrow, and the next subtracts 2 to
          // reach yesterday, so their order matters.
          DateUtils.isSameDay(addDays(now, 1), otherDay) -> return "Tomorrow"
          DateUtils.isSameDay(addDays(now, -2), otherDay) -> return "Yesterday"
          else -> {
            now.also {
              // Each pass resets now, then checks now+i and, after subtracting 2i, now-i; 0 if no
              // day from 2 to 7 matches.
              num = (2..7).firstOrNull { i ->
                it.timeInMillis = nowMillis
                when {
                  DateUtils.isSameDay(addDays(now, i), otherDay) -> true
                  DateUtils.isSameDay(addDays(now, -i * 2), otherDay) -> true
                  else -> false
                }
              }?.toLong() ?: 0
            }
            unit = "day"
          }
        }
      }

      // Check if we should show in week(s)
      diffMillis <= MONTH_MILLIS -> {
        // Integer division truncates: 20 days gives 2 weeks, 10 days gives 1.
        num = (diffMillis / WEEK_MILLIS)
        unit = "week"
      }

      // Check if we should show in month(s)
      diffMillis <= YEAR_MILLIS -> {
        num = (diffMillis / MONTH_MILLIS)
        unit = "month"
      }

      // We should show in year(s)
      else -> {
        num = (diffMillis / YEAR_MILLIS)
        unit = "year"
      }
    }

    // Past times read "Over 3 weeks ago", future ones "In 3 weeks"; Today, Tomorrow and Yesterday
    // returned earlier without a prefix.
    val prefix = if (includePrefix) directionPrefix(nowMillis, this) else ""

    return prefix + num + " " + unit + pluralSuffix(num) + agoSuffix(nowMillis, this)
  }


  /**
   * Only counts above 1 are pluralised, so 0 reads "0 day".
   */
  private fun pluralSuffix(num: Long) = if (num > 1) "s" else ""

  /**
   * Returns "Over " if [otherTime] is in the past, "In " otherwise.
   */
  private fun directionPrefix(currentTime: Long, otherTime: Long): String {
    // Equal times count as future.
    val dir = if (currentTime > otherTime) "Over" else "In"
    return "$dir "
  }

  /**
   * Returns " ago" if [otherTime] is in the past, empty string otherwise.
   */
  private fun agoSuffix(currentTime: Long, otherTime: Long): String {
    return if (currentTime > otherTime) " ago" else ""
  }



  /**
   * Returns a String representing the time between now and the given time
   */
  @JvmStatic
  fun Long.formatRelativeTime(includePrefix: Boolean, currentTimeProvider: () -> Long): String {
    val nowMillis = currentTimeProvider()
    val now = GregorianCalendar().apply { timeInMillis = nowMillis }
    val otherDay = GregorianCalendar().apply { timeInMillis = this@formatRelativeTime }
    val elapsedSeconds = abs(nowMillis - this) / 1000

    // Same day is judged in the device's default zone.
    return if (DateUtils.isSameDay(now, otherDay)) {
      when {
        // Up to and including 60 s shows seconds; 61 to 3599 s truncates to minutes, e.g. 119 s is
        // "1 min".
        elapsedSeconds <= 60 -> {
          val s = pluralSuffix(elapsedSeconds)
          if (nowMillis > this) "$elapsedSeconds sec$s ago" else "In $elapsedSeconds sec$s"
        }
        elapsedSeconds < 60 * 60 -> {
          val minutes = (elapsedSeconds / 60f).toInt()
          val s = if (minutes > 1) "s" else ""
          if (nowMillis > this) "$minutes min$s ago" else "In $minutes min$s"
        }
        else -> {
          val hours = (elapsedSeconds / 3600f).toInt()
          val s = if (hours > 1) "s" else ""
          if (nowMillis > this) "$hours hr$s ago" else "In $hours hr$s"
        }
      }
    } else {
      // Passes the same clock so both paths share one notion of now.
      formatRelativeDay(includePrefix, currentTimeProvider)
    }
  }


  /**
   * Returns a time string representing the number of seconds in the format "hh:mm:ss" or "mm:ss"
   */
  fun formatClock(secondsLeft: Long): String {
    // 3725 gives "01:02:05" and 65 gives "01:05"; hours are dropped when zero, minutes always
    // shown.
    val hours = secondsLeft / (60 * 60)
    val minutes = (secondsLeft - (hours * 60 * 60)) / 60

    val h = when (hours) {
      0L -> ""
      in 1L..9L -> "0$hours:"
      else -> hours.toString() + ":"
    }
    val m = when (minutes) {
      0L -> "00:"
      in 1L..9L -> "0$minutes:"
      else -> minutes.toString() + ":"
    }
    val s = secondsLeft % 60
    val ss = if (s < 10) "0$s" else s.toString()
    return h + m + ss
  }

  /**
   * Returns a String representing the number of total seconds remaining.
   */
  fun Long.formatCountdown(): String {
    // Shows only the two largest units: 90061 gives "1d 1h", 3725 gives "1h 2m".
    val days: Long = this / 86400
    val hours = (this / 3600 % 24)
    val minutes = (this % 3600 / 60)
    val seconds = this % 60

    return when {
      days > 0 -> "${days}d ${hours}h"
      hours > 0 -> "${hours}h ${minutes}m"
      minutes > 0 -> "${minutes}m ${seconds}s"
      else -> "${seconds}s"
    }
  }


  fun Long.formatDurationLong(): String {
    val days: Long = this / 86400
    val hours = (this / 3600 % 24)
    val minutes = (this % 3600 / 60)
    val seconds = this % 60

    // Days drop all smaller units; 3725 gives "1hr 2min 5sec".
    return when {
      days > 0 -> if (days > 1) "$days days" else "1 day"
      hours > 0 -> "${hours}hr ${minutes}min ${seconds}sec"
      minutes > 0 -> "${minutes}min ${seconds}sec"
      else -> "${seconds}sec"
    }
  }


  /**
   * Returns "AEDT" or "AEST" depending on whether daylight saving applies at [instant]
   */
  fun getTimeZoneLabel(instant: Instant): String {
    // Uses Sydney zone rules whatever the device zone, so labels are always AEDT or AEST.
    return if(DateUtils.getSydneyZoneId().rules.isDaylightSavings(instant)) "AEDT" else "AEST"
  }

  /**
   * Returns "AEDT" or "AEST" depending on whether daylight saving applies at [date]
   */
  fun getTimeZoneAbbreviation(date: Date): String {
    val tz = DateUtils.getSydneyTimeZone()
    return if(tz.inDaylightTime(date)) "AEDT" else "AEST"
  }

  /**
   * Returns "(AEDT)" or "(AEST)" depending on whether daylight saving applies at [date]
   */
  fun getTimeZoneAbbreviationWithParens(date: Date): String {
    val tz = DateUtils.getSydneyTimeZone()
    return if(tz.inDaylightTime(date)) "(AEDT)" else "(AEST)"
  }

  /**
   * Parse [dateString] with [dateFormat]. Throws a [ParseException] for malformed input.
   *
   * @param dateString The string to parse
   * @param dateFormat The requested pattern with which to parse the [dateString]
   * @param timeZone The timezone with which to parse the [dateString]
   *
   * @return A [Date] representing [dateString] with [dateFormat]
   */
  fun parseDate(dateString: String, dateFormat: String, timeZone: TimeZone = DateUtils.getSydneyTimeZone()): Date {
    // A new SimpleDateFormat per call, since instances are not thread-safe to share.
    return SimpleDateFormat(dateFormat, Locale.ENGLISH).apply { this.timeZone = timeZone }.parse(dateString)
  }

  fun toDate(millis: Long): Date = Date(millis)

  /**
   * Extends Throwable, not Exception, so catch (e: Exception) does not catch it.
   */
  class FutureTimeException(message: String) : Throwable(message)
}
