@file:JvmName("TimeUnitConversions")

package time.units

/**
 * Converts a count of time units in this unit to the target unit.
 * @param [value] The count of time units.
 * @param [sourceUnit] The unit that the [value] is.
 * @param [targetUnit] The unit to convert to.
 * @return The count of units in the target unit type.
 */
internal fun convertUnit(value: Long, sourceUnit: TimeUnit2, targetUnit: TimeUnit2): Long {
    // The target unit converts from the source unit, so swapping the two inverts the conversion.
    return targetUnit.javaUnit.convert(value, sourceUnit.javaUnit)
}

/**
 * Converts a duration value represented in a specified time unit to another.
 * @param [value] Duration value, in specified units.
 * @param [sourceUnit] The unit that the duration uses.
 * @param [targetUnit] The unit to convert to.
 * @return The duration expressed in the specified target unit.
 */
internal fun convertDuration(value: Long, sourceUnit: TimeUnit2, targetUnit: TimeUnit2): Long {
    return targetUnit.javaUnit.convert(value, sourceUnit.javaUnit)
}
