package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The identity document details sent for checking in a biometrics session.
 */
data class ProcessIdDetailsRequestDto(
    @SerializedName("biometricsSessionId")
    val biometricsSessionId: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("middleName")
    val middleName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("previousNames")
    val previousNames: NameDto? = null,
    @SerializedName("birthDate")
    val birthDate: String? = null,
    @SerializedName("issuingDocType")
    val issuingDocType: String? = null,
    @SerializedName("issuingCountry")
    val issuingCountry: String? = null,
    @SerializedName("issuingState")
    val issuingState: String? = null,
    @SerializedName("passportNumber")
    val passportNumber: String? = null,
    @SerializedName("drvLicenseNumber")
    val drvLicenseNumber: String? = null,
    @SerializedName("drvLicenseCardNumber")
    val drvLicenseCardNumber: String? = null,
    @SerializedName("currentAddress")
    val currentAddress: PartyAddressDto? = null,
    @SerializedName("previousAddress")
    val previousAddress: PartyAddressDto? = null
) : Serializable
