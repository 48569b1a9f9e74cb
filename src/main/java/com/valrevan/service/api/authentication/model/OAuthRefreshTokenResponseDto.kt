/*
 * Gson model of the token data returned by a refresh call. Every field is nullable, so a key
 * missing from the JSON reads as null and each value needs a check before use. expiresIn and
 * refreshTokenExpiresIn are strings, so numeric use needs parsing.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OAuthRefreshTokenResponseDto(
        @SerializedName("tokenType") val tokenType: String?,
        @SerializedName("accessToken") val accessToken: String?,
        @SerializedName("scope") val scope: String?,
        @SerializedName("expiresIn") val expiresIn: String?,
        @SerializedName("refreshToken") val refreshToken: String?,
        @SerializedName("refreshTokenExpiresIn") val refreshTokenExpiresIn: String?,
        @SerializedName("mac") val mac: String?,
        @SerializedName("businessChannel") val businessChannel: String?
)
