/*
 * Gson model of one key entry in an OAuth migration request: its type, key data, signature and
 * signature payload.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class MigrateOAuthItemDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("key")
    val key: MigrateOAuthDataDto,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("signaturePayload")
    val signaturePayload: String,
){
    /**
     * TYPE_BIOMETRIC and TYPE_PIN are also the default type values in the two signature payload
     * models.
     */
    companion object {
        const val TYPE_BIOMETRIC = "biometric"
        const val TYPE_PIN = "pin"
        const val ALGORITHM_ECDSA = "ECDSA"
    }
}
