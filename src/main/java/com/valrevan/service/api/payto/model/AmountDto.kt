/*
 * Holds a currency and a BigDecimal amount mapped by Gson; both fields are nullable.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AmountDto(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("amount")
    val amount: BigDecimal?
)
