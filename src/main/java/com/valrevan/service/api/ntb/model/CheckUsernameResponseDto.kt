/*
 * Username check result: an optional username and an available flag that defaults to false.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckUsernameResponseDto(
    @SerializedName("username")
    val username: String? = null,

    @SerializedName("available")
    val available: Boolean = false
) : Serializable
