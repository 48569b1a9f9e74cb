/*
 * Declares a constant flag and four per-thread DecimalFormat slots that start with no value.
 */
@file:JvmName("ThreadLocalFormats")

package time.units

import java.text.DecimalFormat

val isEnabled: Boolean = false

/** Per-thread `DecimalFormat` holders. */
private val formatters = Array(4) {
    ThreadLocal<DecimalFormat>()
}
