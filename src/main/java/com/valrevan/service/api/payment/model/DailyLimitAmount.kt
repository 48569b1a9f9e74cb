/*
 * Holds an amount, a currency and the JSON "is_unlimited" flag, all nullable.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class DailyLimitAmount(
    val amount: BigDecimal?,
    val currency: String?,
    @SerializedName("is_unlimited") val isUnlimited: Boolean?
)
