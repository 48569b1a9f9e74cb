/*
 * Gson-mapped signature payload for credential registration. Pin defaults to null, and Gson by
 * default omits null fields from its output.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceCredentialsSignaturePayloadDto(

    @SerializedName("nonce")
    val nonce: String,

    @SerializedName("pin")
    val pin: String? = null,

    @SerializedName("installId")
    val installId: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("timestamp")
    val timestamp: Long
)
