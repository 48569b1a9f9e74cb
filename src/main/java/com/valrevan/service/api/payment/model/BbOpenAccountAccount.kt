/*
 * Describes an account to open, with Gson-mapped JSON fields for its type, facility, credit rate
 * plan, interest redirection, opening deposit and new beneficiaries.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbOpenAccountAccount(
    @SerializedName("account_type")
    var accountType: BbOpenAccountType? = null,

    @SerializedName("facility")
    var facility: BbOpenAccountFacility? = null,

    @SerializedName("credit_rate_plan")
    var creditRatePlan: BbOpenAccountCreditRatePlan? = null,

    @SerializedName("credit_interest_redirection")
    var creditInterestRedirection: BbOpenAccountCreditInterestRedirection? = null,

    @SerializedName("opening_deposit")
    var openingDeposit: BbOpenAccountOpeningDeposit? = null,

    @SerializedName("new_beneficiaries")
    var newBeneficiaries: List<BbOpenAccountNewBeneficiary>? = null
) : Serializable {
    /**
     * True only when accountType is one of the two term-deposit constants; a null accountType is
     * not in the list, so it gives false.
     */
    fun isTermDeposit() = listOf(BbOpenAccountType.TERM_DEPOSIT, BbOpenAccountType.TERM_DEPOSIT_DISPLAY_FORMAT).contains(accountType)
}
