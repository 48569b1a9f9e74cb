/*
 * Signature payload for a new biometric key. It has no pin or mac field, and type defaults to
 * "biometric" when built in Kotlin.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class RegisterKeyNewBiometricSignaturePayloadDto(
    @SerializedName("nonce")
    val nonce: String,

    @SerializedName("installId")
    val installId: String,

    @SerializedName("type")
    val type: String = "biometric",

    @SerializedName("timestamp")
    val timestamp: Long
)
