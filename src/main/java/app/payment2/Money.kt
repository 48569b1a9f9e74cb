/*
 * Rounds amounts to cents with ties to even, so 2.345 becomes 2.34.
 */
package app.payment2

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.roundToCents(): BigDecimal {
    // Banker's rounding
    return setScale(2, RoundingMode.HALF_EVEN)
}
