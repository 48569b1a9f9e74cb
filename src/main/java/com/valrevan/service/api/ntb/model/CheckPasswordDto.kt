/*
 * Request body carrying a single non-null password to be checked.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckPasswordDto(
    @SerializedName("password")
    val password: String
) : Serializable
