/*
 * Decides whether a term deposit amount falls in the balance band named by additionalInfo. Only
 * the two text constants in the companion are recognised.
 */
package au.com.valrevan.repository.termdeposit.model

import app.payment2.roundToCents
import java.io.Serializable
import java.math.BigDecimal

data class ApplicabilityConditions(
        val additionalInfo: String? = null
) : Serializable {
    companion object {
        const val BALANCE_OVER_1MILLION_DOLLARS = "For balances over 1 million dollars"
        const val BALANCE_1MILLION_DOLLARS_AND_UNDER = "For balances of 1 million dollars and under"
    }

    fun isAmountApplicable(amount: BigDecimal): Boolean {
        // The BigDecimal comparisons below use compareTo, so scale does not matter: for example
        // 1000000.00 equals this value and passes the "and under" band.
        val amountMillion = BigDecimal("1000000").roundToCents()

        // The text is trimmed and compared ignoring case. A null additionalInfo matches neither
        // constant.
        return if (additionalInfo?.trim().equals(BALANCE_1MILLION_DOLLARS_AND_UNDER, ignoreCase = true)) {
            amount <= amountMillion
        } else if (additionalInfo?.trim().equals(BALANCE_OVER_1MILLION_DOLLARS, ignoreCase = true)) {
            amount > amountMillion
        } else {
            // Unknown or null text never applies to any amount.
            false
        }
    }
}
