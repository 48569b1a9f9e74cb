package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

/**
 * One fee in a loan's repayment breakdown.
 */
data class FeeDetailsDto(
    @SerializedName("fee_type")
    val feeType: String? = null,
    @SerializedName("amount")
    val amount: String? = null
)
