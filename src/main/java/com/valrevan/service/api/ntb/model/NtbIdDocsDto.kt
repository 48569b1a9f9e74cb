/*
 * Holds identity document numbers from a driver licence or passport; every field defaults to null,
 * so any subset may be sent.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NtbIdDocsDto(
    @SerializedName("driver_license_number")
    val driverLicenseNumber: String? = null,
    @SerializedName("driver_license_card_number")
    val driverLicenseCardNumber: String? = null,
    @SerializedName("driver_license_state")
    val driverLicenseState: String? = null,
    @SerializedName("passport_number")
    val passportNumber: String? = null
) : Serializable
