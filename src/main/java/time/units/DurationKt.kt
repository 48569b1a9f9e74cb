package time.units

/**
 * Packs [rawValue] shifted left by one bit with [storageFlag] in the lowest bit.
 *
 * @param rawValue The magnitude, which will be shifted left by one bit.
 * @param storageFlag The flag to store in the lowest bit.
 * @return The resulting packed `Duration`.
 */
private fun rawWithFlag(rawValue: Long, storageFlag: Int): Duration = Duration((rawValue shl 1) + storageFlag)

/**
 * Packs a millisecond value, setting the lowest bit to `1`.
 *
 * @param rawValue The millisecond value.
 * @return The packed `Duration`.
 */
private fun rawFlagged(rawValue: Long): Duration = Duration((rawValue shl 1) + 1)

/**
 * Packs a nanosecond value, leaving the lowest bit `0`.
 */
private fun rawUnflagged(rawValue: Long): Duration = Duration(rawValue shl 1)

/**
 * Converts a millisecond value to nanoseconds.
 */
private fun millisToNanos(value: Long): Long = value * 1_000_000

/**
 * Creates a [Duration] from an [Int] and a [TimeUnit2].
 */
fun fromIntWithUnit(value: Int, unit: TimeUnit2): Duration {
    // An Int in seconds or finer always fits in nanoseconds. For example, about 2.15e9 s is about
    // 2.15e18 ns, which still fits in a Long after doubling.
    return if (unit <= TimeUnit2.SECONDS) {
        val nanos = convertDuration(value.toLong(), unit, TimeUnit2.NANOSECONDS)
        // Lowest bit 0 means nanoseconds. For example, 2 seconds becomes 2_000_000_000 ns, stored
        // as 4_000_000_000.
        rawUnflagged(nanos)
    } else {
        fromLongWithUnit(value.toLong(), unit)
    }
}

/**
 * Creates a [Duration] from a [Long] value in the specified [unit].
 *
 * Values that fit in the nanosecond range are stored in nanoseconds.
 * Larger values are stored in milliseconds, clamped, with the lowest bit set to `1`.
 */
fun fromLongWithUnit(value: Long, unit: TimeUnit2): Duration {
    // This is the nanosecond bound expressed in the caller's unit. Values inside it are stored
    // exactly in nanoseconds.
    val maxInUnit = convertDuration(4611686018426999999L, TimeUnit2.NANOSECONDS, unit)
    return if (value in -maxInUnit..maxInUnit) {
        val nanos = convertDuration(value, unit, TimeUnit2.NANOSECONDS)
        rawUnflagged(nanos)
    } else {
        // Values outside the range fall back to milliseconds, clamped before the shift.
        val millis = convertUnit(value, unit, TimeUnit2.MILLISECONDS)
            .coerceIn(-4611686018427387903L, 4611686018427387903L)
        // Lowest bit 1 means milliseconds. For example, 3 ms is stored as 7.
        rawFlagged(millis)
    }
}
