/*
 * Serializable rate tier whose isApplicable check accepts only tiers measured in months that apply
 * to the whole balance.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class DepositRateTier(
    val unitOfMeasure: String? = null,
    val rateApplicationMethod: String? = null,
    val applicabilityConditions: ApplicabilityConditions

) : Serializable {
    fun isApplicable(): Boolean {

        // Both fields are trimmed and compared ignoring case, and a null field falls to false, so
        // " month " with "whole_balance" yields true.
        return when (unitOfMeasure?.trim()?.equals("MONTH", true)) {
            true -> when (rateApplicationMethod?.trim()?.equals("WHOLE_BALANCE", true)) {
                true -> true
                else -> false
            }
            else -> false
        }
    }
}
