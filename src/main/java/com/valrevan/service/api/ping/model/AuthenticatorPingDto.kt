/*
 * Gson-mapped ping response carrying a location string.
 */
package com.valrevan.service.api.ping.model

import com.google.gson.annotations.SerializedName

data class AuthenticatorPingDto(
    @SerializedName("location") val location: String
)
