package au.com.valrevan.utils

import java.math.BigDecimal

/**
 * Formats the amount with the $ symbol and two decimal places, without a sign
 */
fun BigDecimal.format() = CurrencyFormatter.formatAmount(
    this,
    sign = true,
    currency = "$"
)

/**
 * The balance with the $ symbol and two decimal places, a minus before the symbol when negative.
 */
fun BigDecimal.formatBalance(): String = DateUtils2.formatBalance(this)
