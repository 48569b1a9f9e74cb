/*
 * Request body pairing a username and a password, both non-null and written under the same JSON
 * key names.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreateNtbSessionDto(
    @SerializedName("username")
    val username: String,

    @SerializedName("password")
    val password: String
) : Serializable
