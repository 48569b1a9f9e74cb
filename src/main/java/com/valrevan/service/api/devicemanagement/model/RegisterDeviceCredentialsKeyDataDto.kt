/*
 * Gson model of one credential key, with its algorithm name and public key string, in the same
 * shape as MigrateOAuthDataDto.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceCredentialsKeyDataDto(
    @SerializedName("algorithm")
    val algorithm: String,
    @SerializedName("publicKey")
    val publicKey: String,
)
