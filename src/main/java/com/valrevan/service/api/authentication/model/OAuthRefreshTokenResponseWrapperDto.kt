/*
 * Gson wrapper that reads the refresh-token response from the JSON "data" key.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OAuthRefreshTokenResponseWrapperDto(
        @SerializedName("data") val data: OAuthRefreshTokenResponseDto
)
