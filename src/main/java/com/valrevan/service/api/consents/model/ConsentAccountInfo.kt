package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

/**
 * A single account included in a consent.
 */
data class ConsentAccountInfo(
    @SerializedName("resourceId") val resourceId: String?,
    @SerializedName("productCode") val productCode: String?,
    @SerializedName("accountOwnership") val ownershipType: ConsentOwnershipType?,
    @SerializedName("nickName") val nickName: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("accountName") val accountName: String?,
    @SerializedName("accountNumber") val accountNumber: String?,
    @SerializedName("accountBsb") val accountBsb: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("dataSharingFlag") val dataSharingFlag: Boolean?,
    @SerializedName("disclosureOption") val disclosureOption: ConsentAccountDisclosureOption?,
    @SerializedName("secondaryUserFlag") val isSecondaryFlag: Boolean?
)
