/*
 * Gson-mapped account record for a term deposit partial withdrawal, grouping its type, facility,
 * deposit and withdrawal details with the disbursement list; every field defaults to null, so a
 * partial JSON object still parses.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbTdPartialWithdrawalAccount(
        @SerializedName("account_type") var accountType: BbTdPartialWithdrawalType? = null,
        @SerializedName("facility") var facility: BbTdPartialWithdrawalFacility? = null,
        @SerializedName("term_deposit_details") var termDepositDetails: BbTdPartialWithdrawalTermDepositDetails? = null,
        @SerializedName("account_information") var accountInformation: BbTdPartialWithdrawalInformation? = null,
        @SerializedName("partial_withdrawal_amount") var partialWithdrawalAmount: BbPaymentAmount? = null,
        @SerializedName("disbursements") var disbursements: List<BbTdPartialWithdrawalDisbursements>? = null
) : Serializable {
        /**
         * True only when accountType equals one of the two term-deposit enum constants; a null or
         * any other type gives false.
         */
        fun isTermDeposit(): Boolean {
                return listOf(BbTdPartialWithdrawalType.TERM_DEPOSIT, BbTdPartialWithdrawalType.TERM_DEPOSIT_DISPLAY_FORMAT).contains(accountType)
        }
}
