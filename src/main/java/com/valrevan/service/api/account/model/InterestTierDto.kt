/*
 * Describes one interest tier: its lower and upper bounds as InterestTierRangeDto plus several
 * rate figures, read by Gson from snake_case JSON keys.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * Unlike InterestRateSetDto this is not a data class, so equals compares identity, and every rate
 * is a nullable Float.
 */
class InterestTierDto(
    @SerializedName("tier_value_minimum")
    val tierValueMinimum: InterestTierRangeDto? = null,
    @SerializedName("tier_value_maximum")
    val tierValueMaximum: InterestTierRangeDto? = null,
    @SerializedName("markup_markdown")
    val markupMarkdown: Float? = null,
    @SerializedName("bonus_rate")
    val bonusRate: Float? = null,
    @SerializedName("reference_rate")
    val referenceRate: Float? = null,
    @SerializedName("reference_rate_code")
    val referenceRateCode: String? = null,
    @SerializedName("reference_rate_description")
    val referenceRateDescription: String? = null,
    @SerializedName("rate")
    val rate: Float? = null
) : Dto()
