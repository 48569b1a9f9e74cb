/*
 * Has the same fields as Control but is Serializable, so the control field of AuthorisationItemDto
 * can go through Java serialization.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ControlDto(

    @SerializedName("type")
    val type: String,
    @SerializedName("context")
    val context: String,
    @SerializedName("duration")
    val duration: String,
) : Serializable
