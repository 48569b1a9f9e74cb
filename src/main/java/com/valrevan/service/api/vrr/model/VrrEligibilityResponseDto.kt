package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

/**
 * Response body of the VRR eligibility request.
 */
data class VrrEligibilityResponseDto(
    @SerializedName("resourceId") val resourceId: String? = null,
    @SerializedName("template") val template: String? = null,
    @SerializedName("eligibility") val eligibility: VrrEligibilityDto? = null
)
