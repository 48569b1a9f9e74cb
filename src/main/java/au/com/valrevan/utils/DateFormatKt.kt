package au.com.valrevan.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date written in the given pattern, e.g. "dd MMM yyyy" gives "05 Mar 2024".
 */
fun Date.formatToDuration(format: String): String = SimpleDateFormat(format, Locale.ENGLISH).format(this)
