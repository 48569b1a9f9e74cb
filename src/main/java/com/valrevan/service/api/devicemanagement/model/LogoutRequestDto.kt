/*
 * Gson request body for a logout call, carrying the client id and the refresh token.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class LogoutRequestDto(
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
)
