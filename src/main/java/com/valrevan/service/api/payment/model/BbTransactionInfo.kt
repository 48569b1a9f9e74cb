/*
 * Describes one transaction of a payment, with amount, both accounts and an ordering sequence
 * number.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Not a data class, so equality is by identity; all fields are nullable.
 */
class BbTransactionInfo(
    @SerializedName("instructed_amount")
    var instructedAmount: BbPaymentAmount? = null,
    @SerializedName("creditor_account")
    var creditorAccount: BbPaymentAccount? = null,
    @SerializedName("debtor_account")
    var debtorAccount: BbPaymentAccount? = null,
    @SerializedName("sequence_number")
    var sequenceNumber: Int? = null
) : Serializable
