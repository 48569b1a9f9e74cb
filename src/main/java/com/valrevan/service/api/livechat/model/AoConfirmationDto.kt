/*
 * Confirmation payload that Gson fills from five same-named JSON keys; each is a nullable String,
 * left null when its key is missing.
 */
package com.valrevan.service.api.livechat.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AoConfirmationDto(
    @SerializedName("token") val token: String?,
    @SerializedName("recordId") val recordId: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("email") val email: String?
) : Serializable
