/*
 * Request body carrying a single non-null username to be checked.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckUsernameDto(
    @SerializedName("username")
    val username: String
) : Serializable
