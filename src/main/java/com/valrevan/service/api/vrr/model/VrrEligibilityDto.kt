/*
 * Facility-level VRR eligibility with per-account entries and known reason-code constants.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

/**
 * A null accounts list, like any absent key, stays null rather than becoming empty.
 */
data class VrrEligibilityDto(
    @SerializedName("facilityEligible") val facilityEligible: Boolean? = null,
    @SerializedName("facilityIneligibleReason") val facilityIneligibleReason: String? = null,
    @SerializedName("accounts") val accounts: List<VrrAccountEligibilityDto>? = null
) {
    /**
     * Plain string constants for comparing against reason codes.
     */
    companion object {
        const val INELIGIBLE_REASON_VRR_IN_FLIGHT = "VRR_IN_FLIGHT"
        const val INELIGIBLE_REASON_UNSUPPORTED_THIRD_PARTY = "UNSUPPORTED_THIRD_PARTY"
        const val INELIGIBLE_REASON_NOT_ACCOUNT_OWNER = "NOT_ACCOUNT_OWNER"
    }
}
