/*
 * Quick-view token request body that carries only a scope string.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OAuthQuickViewTokenRequestDto(
    @SerializedName("scope") val scope: String
)
