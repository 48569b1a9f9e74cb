package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A product offer's headline: its name and short description.
 */
data class HeadlineDto(
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("product_description")
    val productDescription: String? = null
) : Serializable
