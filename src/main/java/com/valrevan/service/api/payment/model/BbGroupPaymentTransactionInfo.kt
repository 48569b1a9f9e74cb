/*
 * Describes one transaction entry: an amount, creditor and debtor accounts, and a sequence number.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null; nothing here checks that sequence numbers are present, ordered or
 * unique.
 */
data class BbGroupPaymentTransactionInfo(
    @SerializedName("instructed_amount")
    var instructedAmount: BbPaymentAmount? = null,
    @SerializedName("creditor_account")
    var creditorAccount: BbPaymentAccount? = null,
    @SerializedName("debtor_account")
    var debtorAccount: BbPaymentAccount? = null,
    @SerializedName("sequence_number")
    var sequenceNumber: Int? = null
) : Serializable
