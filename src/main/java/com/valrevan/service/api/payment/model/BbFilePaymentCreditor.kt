/*
 * Pairs an amount with the creditor account that receives it and a sequence number, serialized by
 * Gson under snake_case keys.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * All properties default to null.
 */
data class BbFilePaymentCreditor(
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("creditor_account")
    var creditorAccount: BbPaymentAccount? = null,
    @SerializedName("sequence_number")
    var sequenceNumber: Int? = null
) : Serializable
