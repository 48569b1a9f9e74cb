/*
 * Gson model pairing an algorithm name with a public key string, nested as
 * MigrateOAuthItemDto.key.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class MigrateOAuthDataDto(
    @SerializedName("algorithm")
    val algorithm: String,
    @SerializedName("publicKey")
    val publicKey: String,
)
