/*
 * Gson model that reads the QuickView token response from the JSON "data" key.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OAuthQuickViewTokenResponseWrapperDto(
        @SerializedName("data") val data: OAuthQuickViewTokenResponseDto
)
