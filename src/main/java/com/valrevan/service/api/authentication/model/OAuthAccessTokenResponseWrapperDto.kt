/*
 * Wraps an access-token response object under the JSON key "data" for Gson.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OAuthAccessTokenResponseWrapperDto(
    @SerializedName("data") val data: OAuthAccessTokenResponseDto
)
