package time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The device's clock as the app's time. The servers' time cannot be had here to correct it
 * against, so the clock counts as in sync.
 */
class DeviceClockTimeSource : TimeSource {
    override fun nowMillis(): Long = System.currentTimeMillis()

    override fun toCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }

    override fun isTimeInSync(): Boolean = true

    override fun formatNow(desiredFormat: String): String =
        SimpleDateFormat(desiredFormat, Locale.getDefault()).format(nowMillis())
}
