/*
 * Gson-mapped disbursement within a partial withdrawal, linking settlement info, amount and
 * creditor account, all nullable.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbTdPartialWithdrawalDisbursements(
        @SerializedName("settlement_info") var settlementInfo: BbTdPartialWithdrawalSettlementInfo? = null,
        @SerializedName("disbursement_amount") var disbursementAmount: BbPaymentAmount? = null,
        @SerializedName("creditor_account") var creditorAccount: BbTdPartialWithdrawalCreditorAccount? = null,
        var isLast: Boolean = false
) : Serializable
