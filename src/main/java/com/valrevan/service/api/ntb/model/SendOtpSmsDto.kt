/*
 * Serializes one non-null mobile number under the JSON key "mobile".
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendOtpSmsDto(
    @SerializedName("mobile")
    val mobile: String
) : Serializable
