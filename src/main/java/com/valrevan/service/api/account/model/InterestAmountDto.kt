package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * An interest amount for one period.
 */
data class InterestAmountDto(
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null
)
