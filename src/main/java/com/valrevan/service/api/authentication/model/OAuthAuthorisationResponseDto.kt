/*
 * Carries the "code" string returned by an authorisation request.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class OAuthAuthorisationResponseDto(
    @SerializedName("code") val code: String
)
