/*
 * Describes a device to verify, with required name, application and type, and is Serializable as
 * well as Gson-mapped.
 */
package com.valrevan.service.api.twofa.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VerifyDeviceRequestDto(
    @SerializedName("device_name")
    val deviceName: String,

    @SerializedName("application_name")
    val applicationName: String,

    @SerializedName("device_type")
    val deviceType: String,

    @SerializedName("secret_qnas")
    val secretQAndA: List<SecretQAndADto>? = null
) : Serializable
