/*
 * Nests the quick-view token request under the JSON "data" key.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OAuthQuickViewTokenRequestWrapperDto(
    @SerializedName("data") val data: OAuthQuickViewTokenRequestDto
)
