/*
 * Nests an OAuthAuthoriseLoginRequestDto under the JSON "data" key.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class OAuthAuthoriseLoginRequestWrapperDto(
    @SerializedName("data") val data: OAuthAuthoriseLoginRequestDto
)
