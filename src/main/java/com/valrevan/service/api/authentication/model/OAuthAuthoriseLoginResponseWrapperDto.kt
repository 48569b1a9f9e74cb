/*
 * Unwraps the login-authorisation response from the JSON "data" key.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class OAuthAuthoriseLoginResponseWrapperDto(
    @SerializedName("data") val data: OAuthAuthoriseLoginResponseDto
)
