/*
 * Gson model of a control's type, context and duration, all kept as strings.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class Control(

    @SerializedName("type")
    val type: String,
    @SerializedName("context")
    val context: String,
    @SerializedName("duration")
    val duration: String
)
