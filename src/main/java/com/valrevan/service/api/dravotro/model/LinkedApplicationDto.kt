package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Linked application DTO
 */
data class LinkedApplicationDto(
    @SerializedName("applicationId")
    val applicationId: String,
    
    @SerializedName("applicantId")
    val skipInviteApplicantId: String?
) : Serializable
