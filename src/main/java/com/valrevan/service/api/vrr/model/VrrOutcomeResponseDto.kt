/*
 * Repricing outcome for one resource, with per-account results nested in accounts; every field
 * defaults to null, so an absent accounts key reads as null rather than empty.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

data class VrrOutcomeResponseDto(
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("repricingId")
    val repricingId: String? = null,
    @SerializedName("repricingDate")
    val repricingDate: String? = null,
    @SerializedName("repricingStatus")
    val repricingStatus: String? = null,
    @SerializedName("template")
    val template: String? = null,
    @SerializedName("accounts")
    val accounts: List<VrrOutcomeAccountDto>? = null
)
