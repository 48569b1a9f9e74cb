package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The auth code issued for registering a device.
 */
data class AuthCodeDto(
    @SerializedName("auth_code")
    val authCode: String? = null
) : Serializable
