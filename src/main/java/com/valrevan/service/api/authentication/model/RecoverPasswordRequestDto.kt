/*
 * Names a user and a mobile number, either of which may be null; it is Gson-mapped and
 * Java-serializable.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RecoverPasswordRequestDto(
    @SerializedName("user_name") val username: String?,
    @SerializedName("mobile") val mobile: String?
) : Serializable
