package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One feature listed on a product offer.
 */
data class FeatureDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Serializable
