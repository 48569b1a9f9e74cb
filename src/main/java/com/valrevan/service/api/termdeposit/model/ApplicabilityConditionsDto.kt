package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dto class for Applicability Condition
 *
 */
data class ApplicabilityConditionsDto(
        @SerializedName("additionalInfo")
        val additionalInfo: String? = null
) : Serializable
