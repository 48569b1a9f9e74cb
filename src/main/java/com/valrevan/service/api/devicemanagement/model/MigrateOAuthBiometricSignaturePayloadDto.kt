/*
 * Gson model of a biometric signature payload, with a nonce, an install id and a timestamp.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.devicemanagement.model.MigrateOAuthItemDto.Companion.TYPE_BIOMETRIC

/**
 * The type field defaults to TYPE_BIOMETRIC from MigrateOAuthItemDto, so callers need to supply
 * only the other three fields.
 */
data class MigrateOAuthBiometricSignaturePayloadDto(
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("installId")
    val installId: String,
    @SerializedName("type")
    val type: String = TYPE_BIOMETRIC,
    @SerializedName("timestamp")
    val timestamp: Long
)
