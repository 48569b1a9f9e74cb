/*
 * One resource id with its sharing flag for an update request; the flag's Kotlin default is false.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

data class UpdateConsentResource(
    @SerializedName("resourceId") val resourceId: String?,
    @SerializedName("dataSharingFlag") val dataSharingFlag: Boolean = false,
)
