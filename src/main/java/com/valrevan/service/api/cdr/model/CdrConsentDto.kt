/*
 * Holds one consent record as Gson reads it, with every field nullable so that missing keys still
 * parse.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dates and status stay raw strings here; the extension functions in CdrConsentDtos turn them into
 * Date and CdrConsentStatus values.
 */
data class CdrConsentDto(
    @SerializedName("adr_logo_uri")
    var adrLogoUri: String? = null,
    @SerializedName("adr_name")
    var adrName: String? = null,
    @SerializedName("consent_id")
    var consentId: String? = null,
    @SerializedName("expiry_date")
    var expiryDate: String? = null,
    @SerializedName("revocation_date")
    var revocationDate: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("creator_flag")
    var creatorFlag: Boolean? = null,
    @SerializedName("creator_name")
    var creatorName: String? = null
) : Serializable
