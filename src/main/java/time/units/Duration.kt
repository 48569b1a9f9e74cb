package time.units

/**
 * A packed duration as `DurationKt` builds it: the magnitude shifted left by one bit, the lowest
 * bit 0 for nanoseconds and 1 for milliseconds.
 */
@JvmInline
value class Duration internal constructor(val rawValue: Long)
