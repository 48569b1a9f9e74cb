/*
 * Gson request body that sends a client ID and a refresh token to get new tokens.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OAuthRefreshTokenRequestDto(
        @SerializedName("clientId") val clientId: String,
        @SerializedName("refreshToken") val refreshToken: String,
        @SerializedName("grantType") val grantType: String = GRANT_TYPE_REFRESH
) {

    companion object {
        /**
         * Default for grantType, so callers normally pass only clientId and refreshToken.
         */
        const val GRANT_TYPE_REFRESH = "refresh_token"
    }
}
