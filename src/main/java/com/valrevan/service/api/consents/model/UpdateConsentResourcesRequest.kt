/*
 * Update body that sends accounts and facilities as two lists of one item type, each empty by
 * default.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

data class UpdateConsentResourcesRequest(
    @SerializedName("accountList") val accountList: List<UpdateConsentResource> = emptyList(),
    @SerializedName("facilityList") val facilityList: List<UpdateConsentResource> = emptyList(),
)
