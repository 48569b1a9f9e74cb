/*
 * Carries one facility of a consent as Gson reads it from JSON, with its data sharing flag and its
 * nested accounts.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, and accountInfo stays null rather than empty when the JSON omits it.
 */
data class ConsentFacilityInfo(
    @SerializedName(value = "facilityId") val facilityId: String?,
    @SerializedName(value = "facilityNumber") val facilityNumber: String?,
    @SerializedName(value = "facilityName") val facilityName: String?,
    @SerializedName(value = "facilityType") val facilityType: String?,
    @SerializedName(value = "facilityDataSharingFlag") val facilityDataSharingFlag: Boolean?,
    @SerializedName(value = "accountInfo") val accountInfo: List<ConsentAccountInfo>? = null,
)
