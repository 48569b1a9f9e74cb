/*
 * Fields of the login signature payload, declared as a data class so instances get value equality
 * and copy.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * pin is the only optional field and defaults to null, while timestamp is held as a Long rather
 * than a string.
 */
data class OAuthAuthoriseLoginSignaturePayloadDto(
    @SerializedName("mac") val mac: String,
    @SerializedName("nonce") val nonce: String,
    @SerializedName("pin") val pin: String? = null,
    @SerializedName("installId") val installId: String,
    @SerializedName("type") val type: String,
    @SerializedName("timestamp") val timestamp: Long
)
