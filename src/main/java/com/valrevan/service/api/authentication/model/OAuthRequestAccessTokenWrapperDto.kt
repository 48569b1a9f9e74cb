/*
 * Wraps an access-token payload that Gson reads from the JSON key "data".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OAuthRequestAccessTokenWrapperDto(
        @SerializedName("data")
        val data: OAuthRequestAccessTokenDto)
