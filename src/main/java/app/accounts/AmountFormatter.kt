package app.accounts

import au.com.valrevan.utils.DateUtils2
import java.math.BigDecimal

/**
 * hideValue is used only when the amount is null. A null amount without hideValue is formatted as
 * zero.
 */
fun BigDecimal?.formatAmount(hideValue: String? = null, isCurrency: Boolean = true, alwaysShowSign: Boolean = true, code:String?=null): String {
    return when {
        this == null && hideValue != null -> hideValue
        else -> {
            DateUtils2.formatAmount(this ?: BigDecimal.ZERO, isCurrency, alwaysShowSign, code)
        }
    }
}

/**
 * The object form of formatAmount that the MFA texts and rows call.
 */
object AmountFormatter {
    fun formatAmount(amount: BigDecimal?): String = amount.formatAmount()
}
