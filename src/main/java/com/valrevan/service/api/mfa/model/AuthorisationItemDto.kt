/*
 * Gson model of one authorisation entry: its mac value, its allow_downgrade flag and its control
 * settings.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class AuthorisationItemDto(
    @SerializedName("mac")
    val mac: String,
    @SerializedName("allow_downgrade")
    val allowDowngrade: Boolean,
    @SerializedName("control")
    val control: ControlDto
)
