/*
 * Gson-mapped interest rate for one resource, holding an optional list of InterestRateSetDto tier
 * sets; both fields default to null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class InterestRateDto(
    @SerializedName("resource_id") val resourceId: String? = null,
    @SerializedName("tier_sets") val tierSets: List<InterestRateSetDto>? = null
) : Dto()
