package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName

/**
 * An applicant on a product offer application, by party id.
 */
data class ApplicantDto(
    @SerializedName("id")
    val id: String? = null
)
