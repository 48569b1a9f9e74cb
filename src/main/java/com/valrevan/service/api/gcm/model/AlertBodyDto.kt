/*
 * Holds the body of an alert as read through Gson, with each annotated property bound to the
 * snake_case JSON key in its annotation. Every property is nullable and mutable, so a key missing
 * from the payload leaves its property null.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.consents.model.ConsentType

/**
 * id has no annotation, so its JSON key is its own name; accountNumber reads sap_account_number
 * and alertLinks reads links.
 */
data class AlertBodyDto(
    var id : String?,
    @SerializedName("card_type") var cardType: String?,
    @SerializedName("bsb") var bsb: String?,
    @SerializedName("sap_account_number") var accountNumber: String?,
    @SerializedName("resource_id") var resourceId: String?,
    @SerializedName("creator_name") var creatorName: String?,
    @SerializedName("mfa_activity_id") var mfaActivityId: String?,
    @SerializedName("created_date") var createdDate: String?,
    @SerializedName("time_to_live") var timeToLive: Int?,
    @SerializedName("creator_mac") var creatorMac: String?,
    @SerializedName("links") var alertLinks: List<AlertLinkDto>?,
    @SerializedName("approver_mac") var approverMac: String?,
    @SerializedName("heading") var heading: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("consent_id") var consentId: String?,
    @SerializedName("consent_type") var consentType: ConsentType?
)
