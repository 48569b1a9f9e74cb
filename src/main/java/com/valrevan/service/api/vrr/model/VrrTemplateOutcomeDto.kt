/*
 * Holds four nullable strings read from snake_case JSON keys; they have no defaults, so Kotlin
 * callers must pass all four.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

data class VrrTemplateOutcomeDto(
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("introduction")
    val introduction: String?,
    @SerializedName("rate_reduction_heading")
    val rateReductionHeading: String?,
    @SerializedName("no_rate_reduction_heading")
    val noRateReductionHeading: String?
)
