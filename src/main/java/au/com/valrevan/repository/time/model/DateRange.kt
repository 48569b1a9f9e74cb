/*
 * Holds a span of time as a start and end Calendar pair.
 */
package au.com.valrevan.repository.time.model

import java.util.Calendar

data class DateRange(
    val start: Calendar,
    val end: Calendar
)
