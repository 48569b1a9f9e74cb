package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response DTO for initiating a session
 */
data class InitiateSessionResponseDto(
    @SerializedName("biometricsSessionId")
    val biometricsSessionId: String? = null,
    
    @SerializedName("sessionToken")
    val sessionToken: String? = null
) : Serializable
