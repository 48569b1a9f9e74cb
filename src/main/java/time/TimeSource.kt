/*
 * Clock abstraction providing the current time as millis or as an Instant built from nowMillis,
 * plus calendar conversion, a sync check and formatting.
 */
package time

import org.threeten.bp.Instant
import java.util.Calendar

interface TimeSource {

    fun nowMillis(): Long

    fun nowInstant(): Instant = Instant.ofEpochMilli(nowMillis())

    fun toCalendar(millis: Long): Calendar

    fun isTimeInSync(): Boolean

    fun formatNow(desiredFormat: String): String
}
