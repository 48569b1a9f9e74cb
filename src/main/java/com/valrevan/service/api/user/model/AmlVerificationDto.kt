package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

/**
 * The customer's answers for an anti-money-laundering check.
 */
data class AmlVerificationDto(
    @SerializedName("source_of_wealth")
    val sourceOfWealth: String? = null,
    @SerializedName("source_of_funds")
    val sourceOfFunds: String? = null,
    @SerializedName("purpose_of_account")
    val purposeOfAccount: String? = null
)
