/*
 * Carries the "code" string returned by a login-authorisation request.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class OAuthAuthoriseLoginResponseDto(
    @SerializedName("code") val code: String
)
