package app.accounts

import au.com.valrevan.utils.CurrencyFormatter
import java.math.BigDecimal

/**
 * Money as the MFA texts and rows show it, through CurrencyFormatter; a missing amount shows as
 * no text.
 */
object AmountFormatter {
    fun formatAmount(amount: BigDecimal?): String = amount?.let { CurrencyFormatter.formatAmount(it) }.orEmpty()
}

fun BigDecimal?.formatAmount(): String = AmountFormatter.formatAmount(this)
