/*
 * Gson model of a PIN signature payload, with a nonce, an optional pin, an install id and a
 * timestamp.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.devicemanagement.model.MigrateOAuthItemDto.Companion.TYPE_PIN

/**
 * The type field defaults to TYPE_PIN. The pin field defaults to null, and default Gson settings
 * leave null fields out of the JSON.
 */
data class MigrateOAuthPinSignaturePayloadDto(
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("pin")
    val pin: String? = null,
    @SerializedName("installId")
    val installId: String,
    @SerializedName("type")
    val type: String = TYPE_PIN,
    @SerializedName("timestamp")
    val timestamp: Long
)
