/*
 * Gson data model for a verification status reply: an optional status, an access token and a
 * refresh token, optional scope, and optional lifetimes for both tokens.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DravoTroVerificationStatusResponseDto(
    @SerializedName("status") val status: String?,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("scope") val scope: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("refresh_token_expires_in") val refreshTokenExpiresIn: Long?
) : Serializable
