/*
 * Serializable Gson model of one disbursement, holding its settlement info, amount and creditor
 * account.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isLast is the only field without a SerializedName annotation, and it defaults to false rather
 * than null.
 */
data class BbCloseAccountDisbursements(
    @SerializedName("settlement_info")
    var settlementInfo: BbCloseAccountSettlementInfo? = null,
    @SerializedName("disbursement_amount")
    var disbursementAmount: BbPaymentAmount? = null,
    @SerializedName("creditor_account")
    var creditorAccount: BbCloseAccountCreditorAccount? = null,
    var isLast: Boolean=false
): Serializable
