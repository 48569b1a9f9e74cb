/*
 * Formats a Long timestamp through DateUtils2's formatTimestamp extension, using a pattern of
 * weekday, two-digit day, short month, four-digit year and 24-hour time with seconds.
 */
package app.accounts

import au.com.valrevan.utils.DateUtils2

fun formatTimestamp(timestamp: Long): String {
    return with(DateUtils2) { timestamp.formatTimestamp("E, dd MMM yyyy HH:mm:ss") }
}
