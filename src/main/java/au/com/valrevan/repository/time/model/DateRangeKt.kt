@file:JvmName("DateRangeKt")

package au.com.valrevan.repository.time.model

import au.com.valrevan.utils.applyToCopy
import java.util.Calendar

/**
 * Year of the range's end date.
 */
val DateRange.year: String
    get() = end.get(Calendar.YEAR).toString()

/**
 * Returns a new [DateRange] with the time values decreased by the specified [year].
 */
operator fun DateRange.minus(year: Int): DateRange = plus(-year)

/**
 * Returns a new [DateRange] with the time values increased by the specified [year].
 */
operator fun DateRange.plus(year: Int): DateRange = copy(
    start = start.applyToCopy { add(Calendar.YEAR, year) },
    end = end.applyToCopy { add(Calendar.YEAR, year) }
)
