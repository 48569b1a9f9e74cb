/*
 * Carries one transaction's instructed amount, creditor and debtor accounts and sequence number,
 * read and written by Gson under snake_case JSON keys.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is mutable and defaults to null.
 */
data class BbDttPaymentTransactionInfo(
    @SerializedName("instructed_amount")
    var instructedAmount: BbPaymentAmount? = null,
    @SerializedName("creditor_account")
    var creditorAccount: BbPaymentAccount? = null,
    @SerializedName("debtor_account")
    var debtorAccount: BbPaymentAccount? = null,
    @SerializedName("sequence_number")
    var sequenceNumber: Int? = null

) : Serializable
