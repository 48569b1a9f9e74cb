/*
 * Identity document details for a biometrics session, mapped from camelCase JSON keys of the same
 * names; every field is an optional string defaulting to null, so absent keys stay null.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdDetailsResponseDto (
        @SerializedName("biometricsSessionId")
        val biometricsSessionId: String? = null,

        @SerializedName("documentType")
        val documentType: String? = null,

        @SerializedName("firstName")
        val firstName: String? = null,

        @SerializedName("middleName")
        val middleName: String? = null,

        @SerializedName("lastName")
        val lastName: String? = null,

        @SerializedName("birthDate")
        val birthDate: String? = null,

        @SerializedName("documentIssuingCountryCode")
        val documentIssuingCountryCode: String? = null,

        @SerializedName("documentIssuingStateCode")
        val documentIssuingStateCode: String? = null,

        @SerializedName("passportNumber")
        val passportNumber: String? = null,

        @SerializedName("driversLicenseNumber")
        val driversLicenseNumber: String? = null,

        @SerializedName("driversLicenseCardNumber")
        val driversLicenseCardNumber: String? = null,

        @SerializedName("address")
        val address: String? = null
) : Serializable
