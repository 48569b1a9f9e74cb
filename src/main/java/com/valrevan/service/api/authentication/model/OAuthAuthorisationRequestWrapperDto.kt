/*
 * Nests an OAuthAuthorisationRequestDto under the JSON "data" key.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class OAuthAuthorisationRequestWrapperDto(
    @SerializedName("data") val data: OAuthAuthorisationRequestDto
)
