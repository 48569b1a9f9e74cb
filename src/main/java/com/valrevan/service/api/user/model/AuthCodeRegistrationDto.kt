/*
 * Gson-mapped response body whose "data" auth code and "error" parts may each be null.
 */
package com.valrevan.service.api.user.model

import au.com.valrevan.helper.Error
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthCodeRegistrationDto(
    @SerializedName("data")
    val data: AuthCodeDto?,
    @SerializedName("error")
    val error: Error?
) : Serializable
