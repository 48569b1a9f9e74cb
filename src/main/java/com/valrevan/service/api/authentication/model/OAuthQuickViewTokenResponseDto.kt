package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Response data object of QuickView grant type.
 */
data class OAuthQuickViewTokenResponseDto(
        @SerializedName("tokenType") val tokenType: String?,
        @SerializedName("accessToken") val accessToken: String?,
        @SerializedName("scope") val scope: String?,
        @SerializedName("expiresIn") val expiresIn: String?,
        @SerializedName("refreshToken") val refreshToken: String?,
        @SerializedName("refreshTokenExpiresIn") val refreshTokenExpiresIn: String?,
        @SerializedName("mac") val mac: String?
)
