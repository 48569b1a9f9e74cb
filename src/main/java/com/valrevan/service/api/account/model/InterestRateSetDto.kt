/*
 * Holds one interest rate set that Gson reads from JSON: its type, dated period, calculation
 * method and InterestTierDto tiers.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * Each property defaults to null, so absent keys stay null, and the dates stay unparsed strings.
 */
data class InterestRateSetDto(
    @SerializedName("rate_type")
    val rateType: String? = null,
    @SerializedName("rate_category")
    val rateCategory: String? = null,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null,
    @SerializedName("expiry_date")
    val expiryDate: String? = null,
    @SerializedName("calculation_method")
    val calculationMethod: String? = null,
    @SerializedName("tiers")
    val tiers: List<InterestTierDto>? = null
) : Dto()
