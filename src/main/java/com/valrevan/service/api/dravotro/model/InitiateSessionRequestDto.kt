package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Request DTO for initiating a session
 */
data class InitiateSessionRequestDto(
    @SerializedName("documentType")
    val documentType: String,
    
    @SerializedName("mac")
    val mac: String? = null
) : Serializable
