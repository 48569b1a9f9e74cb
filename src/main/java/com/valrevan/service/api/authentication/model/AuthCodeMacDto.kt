/*
 * Gson model mapping the JSON "mac" field onto the mac property.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class AuthCodeMacDto(
        @SerializedName("mac") val mac: String
)
