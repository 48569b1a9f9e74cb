/*
 * Holds one payment transaction as JSON fields mapped by Gson: the instructed amount, debtor and
 * creditor accounts, the creditor, its agent and a sequence number.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON stays null.
 */
data class BbIttPaymentTransactionInfo(
    @SerializedName("instructed_amount")
    var instructedAmount: BbPaymentAmount? = null,

    @SerializedName("creditor_account")
    var creditorAccount: BbPaymentAccount? = null,

    @SerializedName("creditor")
    var creditor: BbIttCdtTrfCreditor? = null,

    @SerializedName("creditor_agent")
    var creditorAgent: BbIttCdtTrfCreditorAgent? = null,

    @SerializedName("debtor_account")
    var debtorAccount: BbPaymentAccount? = null,

    @SerializedName("sequence_number")
    var sequenceNumber: Int? = null

) : Serializable
