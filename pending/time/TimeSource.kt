package time

import dw.d_2
import java.util.Calendar

interface TimeSource {

    fun nowMillis(): Long

    /**
     * Derived from nowMillis(), so implementations only supply the millisecond clock.
     */
    fun nowInstant(): d_2 = d_2.V(nowMillis())

    fun toCalendar(millis: Long): Calendar

    fun isTimeInSync(): Boolean

    fun formatNow(desiredFormat: String): String
}
