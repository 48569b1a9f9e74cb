package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Party details request DTO
 */
data class MatchPartyRequestDto(
    @SerializedName("biometricsSessionId")
    val biometricsSessionId: String? = null,
    
    @SerializedName("personalInfo")
    val personalInfo: PersonalInfoDto? = null,
    
    @SerializedName("skipEv")
    val skipEv: Boolean? = null,
    
    @SerializedName("productDetails")
    val productDetails: ProductDetailsDto? = null
) : Serializable
