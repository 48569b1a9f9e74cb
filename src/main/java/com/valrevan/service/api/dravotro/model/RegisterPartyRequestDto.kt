/*
 * Describes the JSON body for registering a party: session, personal, product and address details,
 * credentials and device identifiers.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so callers name only the fields they need and Kotlin also
 * generates a no-argument constructor. Gson by default leaves null fields out when serializing.
 */
data class RegisterPartyRequestDto(
    @SerializedName("biometricsSessionId") val biometricsSessionId: String? = null,
    @SerializedName("personalInfo") val personalInfo: PersonalInfoDto? = null,
    @SerializedName("skipEv") val skipEv: Boolean? = null,
    @SerializedName("productDetails") val productDetails: ProductDetailsDto? = null,
    @SerializedName("residential") val residential: MailingDto? = null,
    @SerializedName("mailing") val mailing: MailingDto? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("requestId") val requestId: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("installId") val installId: String? = null,
    @SerializedName("application") val application: LinkedApplicationDto? = null
) : Serializable
