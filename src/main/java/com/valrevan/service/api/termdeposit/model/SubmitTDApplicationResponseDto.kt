package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class for responding the details of the submit application.
 */
data class SubmitTDApplicationResponseDto(

    @SerializedName("data")
    val data: SubmitDataDto? = null

) : Serializable
