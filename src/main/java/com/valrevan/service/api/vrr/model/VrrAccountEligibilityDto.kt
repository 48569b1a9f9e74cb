package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

/**
 * Per-account eligibility within the VRR eligibility response.
 *
 * `ineligibleReasonCode` is a free `String` rather than a strict enum. Known reason codes are
 * listed as constants in [VrrEligibilityDto.Companion].
 */
data class VrrAccountEligibilityDto(
    @SerializedName("resourceId") val resourceId: String? = null,
    @SerializedName("eligible") val eligible: Boolean? = null,
    @SerializedName("ineligibleReasonCode") val ineligibleReasonCode: String? = null,
    @SerializedName("ineligibleReasonDescription") val ineligibleReasonDescription: String? = null
)
