/*
 * Pairs an amount with the debtor account it is taken from and a sequence number, serialized by
 * Gson under snake_case keys.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * All properties default to null.
 */
data class BbFilePaymentDebtor(
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("debtor_account")
    var debtorAccount: BbPaymentAccount? = null,
    @SerializedName("sequence_number")
    var sequenceNumber: Int? = null
) : Serializable
