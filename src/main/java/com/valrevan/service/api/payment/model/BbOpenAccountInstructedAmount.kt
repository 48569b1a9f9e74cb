/*
 * Holds one instructed amount as a nullable BigDecimal, mapped from JSON key amount.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class BbOpenAccountInstructedAmount(
        @SerializedName("amount")
        var amount: BigDecimal? = null
) : Serializable
