package time.units

import java.util.concurrent.TimeUnit

/**
 * A time unit, finest first, so `unit <= SECONDS` holds for seconds and finer; [javaUnit] does the
 * conversions in `TimeUnitConversions`.
 */
enum class TimeUnit2(val javaUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS)
}
