/*
 * Nests an OAuthAddMacDto under the JSON "data" key before it is sent.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class OAuthAddMacWrapperDto(
    @SerializedName("data") val data: OAuthAddMacDto
)
