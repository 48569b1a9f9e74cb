package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The product that a party registers or is matched for.
 */
data class ProductDetailsDto(
    @SerializedName("productId")
    val productId: String? = null
) : Serializable
