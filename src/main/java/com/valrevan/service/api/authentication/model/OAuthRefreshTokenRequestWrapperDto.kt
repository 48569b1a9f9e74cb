package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Request data object wrapping refresh token information. See [OAuthRefreshTokenRequestDto].
 */
data class OAuthRefreshTokenRequestWrapperDto(
        @SerializedName("data") val data: OAuthRefreshTokenRequestDto
)
