/*
 * Wraps one required status string as the only JSON field of a session-termination request.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TerminateSessionRequestDto(
    @SerializedName("status") val status: String
) : Serializable
