/*
 * Describes the time left until an expiry, given either epoch milliseconds or an ISO date string,
 * and offers a filter that turns blank strings into null.
 */
package app.mfa.items

import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.DateUtils2
import java.util.concurrent.TimeUnit

object ExpiryUtils {
    fun formatExpiry(isoDate: String, now: Long): String = formatExpiryDate(isoDate, now)
    fun nonBlankOrNull(value: String): String? = value.nonBlankOrNull()
    /**
     * A past end date gives "Expired"; otherwise the remaining seconds are formatted, with "
     * (today)" appended under 86400 seconds, so 3600 seconds left gives the formatted duration
     * plus " (today)".
     */
    fun describeExpiry(endDate: Long, now: Long): String {
        val secDiff = (endDate - now).millisToSeconds()
        return when {
            endDate < now -> "Expired"
            else -> DateTimeUtils.run { secDiff.formatDurationLong() }.let {
                if (secDiff < 60 * 60 * 24) "$it (today)" else it
            }
        }
    }

    private fun formatExpiryDate(isoDate: String, now: Long): String {
        val endDate = DateUtils2.parseIsoDateToMillis(isoDate)
        return describeExpiry(endDate, now)
    }

}

private fun Long.millisToSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

/**
 * Returns null for empty or whitespace-only strings, otherwise the string itself.
 */
private fun String.nonBlankOrNull() = takeIf { isNotBlank() && isNotEmpty() }
