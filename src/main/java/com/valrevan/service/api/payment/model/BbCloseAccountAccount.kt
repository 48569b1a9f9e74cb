/*
 * Serializable Gson model of one account being closed: its type, facility, term deposit details,
 * identity, indicative closing balance, withholding tax and disbursements, each nullable and null
 * when its JSON key is absent.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BbCloseAccountAccount(

        @SerializedName("account_type")
        var accountType: BbCloseAccountType? = null,

        @SerializedName("facility")
        var facility: BbCloseAccountFacility? = null,

        @SerializedName("term_deposit_details")
        var termDepositDetails: BbCloseAccountTermDepositDetails? = null,

        @SerializedName("account_information")
        var accountInformation: BbCloseAccountInformation? = null,

        @SerializedName("indicative_closing_balance")
        var indicativeClosingBalance: BbPaymentAmount? = null,

        @SerializedName("withholding_tax")
        var withholdingTax: BbPaymentAmount? = null,

        @SerializedName("disbursements")
        var disbursements: List<BbCloseAccountDisbursements>? = null,
) : Serializable {
    /**
     * True only when accountType is one of the two term deposit constants; a null or any other
     * type gives false.
     */
    fun isTermDeposit() = accountType in listOf(BbCloseAccountType.TERM_DEPOSIT, BbCloseAccountType.TERM_DEPOSIT_DISPLAY_FORMAT)
}
