package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Match party response DTO
 */
data class MatchPartyResponseDto(
    @SerializedName("isMatched")
    val isMatched: Boolean = false,
    
    @SerializedName("matchedGroup")
    val matchedGroup: String? = null
) : Serializable
