/*
 * Signature payload for registering a key with the current PIN. It adds a mac field, and type
 * defaults to "pin" when built in Kotlin.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class RegisterKeyCurrentPinSignaturePayloadDto(
    @SerializedName("mac")
    val mac: String,

    @SerializedName("nonce")
    val nonce: String,

    @SerializedName("pin")
    val pin: String? = null,

    @SerializedName("installId")
    val installId: String,

    @SerializedName("type")
    val type: String = "pin",

    @SerializedName("timestamp")
    val timestamp: Long
)
