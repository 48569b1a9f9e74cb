/*
 * Gson-mapped credential key entry: a type tag, nested key data, and a signature paired with its
 * signaturePayload string.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceCredentialsKeyDto(

    @SerializedName("type")
    val type: String,

    @SerializedName("key")
    val key: RegisterDeviceCredentialsKeyDataDto,

    @SerializedName("signature")
    val signature: String,

    @SerializedName("signaturePayload")
    val signaturePayload: String
) {

    /**
     * Shared string values for the type field and for an algorithm name.
     */
    companion object {
        const val TYPE_PIN = "pin"
        const val TYPE_BIOMETRIC = "biometric"
        const val ALGORITHM_ECDSA = "ECDSA"
    }
}
