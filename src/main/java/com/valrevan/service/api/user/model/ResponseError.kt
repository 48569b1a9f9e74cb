/*
 * Gson model for one reported error, with its message and a path list whose elements may be of any
 * type.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResponseError(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("path")
    val path: List<Any>? = null
) : Serializable
