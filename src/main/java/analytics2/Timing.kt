package analytics2

/**
 * A timing event for analytics services. Used to measure how long a process takes over time.
 */
open class Timing(val timingName: String) {
    /**
     * Same for every instance; only timingName and timingInterval vary.
     */
    val timingCategory: String = "Timer"

    /**
     * Interval in milliseconds
     */
    var timingInterval: Long = 0

    override fun toString(): String {
        return "AnalyticsTiming{mTimingCategory='$timingCategory', mTimingName='$timingName', mTimingInterval=$timingInterval}"
    }
}
