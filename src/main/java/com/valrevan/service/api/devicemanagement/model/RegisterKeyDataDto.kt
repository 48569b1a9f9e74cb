/*
 * Gson-mapped algorithm name and public key string for one key being registered.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class RegisterKeyDataDto(
    @SerializedName("algorithm")
    val algorithm: String,

    @SerializedName("publicKey")
    val publicKey: String
)
