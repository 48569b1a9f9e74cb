/*
 * Gson maps is_featured and suppliers onto these nullable values, and implementing Serializable
 * lets Java serialization write it.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendedSuppliersDto(

    @SerializedName("is_featured")
    val isFeatured: Boolean? = null,

    @SerializedName("suppliers")
    val suppliers: List<String>? = null

) : Serializable
