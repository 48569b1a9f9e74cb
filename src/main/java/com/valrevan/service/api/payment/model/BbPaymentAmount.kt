/*
 * Gson model of a money value: BigDecimal keeps the amount's exact decimal digits, and currency is
 * a separate nullable string.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class BbPaymentAmount (
        @SerializedName("amount")
        var amount: BigDecimal? = null,

        @SerializedName("currency")
        var currency: String? = null
) : Serializable
