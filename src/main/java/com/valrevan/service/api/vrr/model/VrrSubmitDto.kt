/*
 * Submission stating facility eligibility, an optional ineligibility reason and per-account
 * entries; unset fields stay null, which Gson omits by default.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

data class VrrSubmitDto(
    @SerializedName("facilityEligible")
    val facilityEligible: Boolean? = null,
    @SerializedName("facilityIneligibleReason")
    val facilityIneligibleReason: String? = null,
    @SerializedName("accounts")
    val accounts: List<VrrAccountSubmitDto>? = null
)
