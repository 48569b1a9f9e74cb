/*
 * Gson model holding the MAC payload found under the JSON "data" key.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class AuthCodeMacDataDto(
        @SerializedName("data") val data: AuthCodeMacDto
)
