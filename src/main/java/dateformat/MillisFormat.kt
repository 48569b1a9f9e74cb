@file:JvmName("MillisFormat")

package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** These epoch millis as a date and time with milliseconds and zone, for logs. */
fun Long.formatMillis(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(Date(this))
