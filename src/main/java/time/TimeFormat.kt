/*
 * Reformats a timestamp string from the fixed zoned pattern into desiredFormat, using DateUtils2.
 */
package time

import au.com.valrevan.utils.DateUtils2

fun String.formatTimestamp(desiredFormat: String): String {
    return DateUtils2.convertDateFormat(
        this,
        "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
        desiredFormat
    )
}
