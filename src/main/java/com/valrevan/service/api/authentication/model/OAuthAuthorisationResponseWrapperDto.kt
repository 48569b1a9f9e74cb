/*
 * Unwraps the authorisation response from the JSON "data" key.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class OAuthAuthorisationResponseWrapperDto(
    @SerializedName("data") val data: OAuthAuthorisationResponseDto
)
