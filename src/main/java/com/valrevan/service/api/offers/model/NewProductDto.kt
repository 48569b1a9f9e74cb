package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName

/**
 * The product that an offer opens.
 */
data class NewProductDto(
    @SerializedName("product_id")
    val productId: String? = null
)
