/*
 * Gson model of one account's submit result, with nullable fields that default to null.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

/**
 * Has the same four serialized keys as VrrAccountEligibilityDto, but is a separate type.
 */
data class VrrAccountSubmitDto(
    @SerializedName("resourceId") val resourceId: String? = null,
    @SerializedName("eligible") val eligible: Boolean? = null,
    @SerializedName("ineligibleReasonCode") val ineligibleReasonCode: String? = null,
    @SerializedName("ineligibleReasonDescription") val ineligibleReasonDescription: String? = null
)
