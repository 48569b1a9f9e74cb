/*
 * Turns an ISO-8601 duration into whole hours rounded up: PT90M gives ceil(1.5), which prints "2
 * hours". Unparsable text gives a fixed message.
 */
package au.com.valrevan.utils

import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeParseException

object DurationFormatter {
    fun formatIsoDuration(isoDuration: String): String {
        return try {
            val duration = Duration.parse(isoDuration)
            // toMinutes drops seconds, so PT30S prints "0 hour"; the plural s appears only above
            // 1.
            val totalMinutes = duration.toMinutes()
            val totalHours = Math.ceil(totalMinutes / 60.0).toLong()
            "$totalHours hour${if(totalHours > 1) "s" else ""}"
        } catch (exception: DateTimeParseException) {
            "Invalid duration format"
        }
    }
}
