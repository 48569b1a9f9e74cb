/*
 * One product offer decoded by Gson, with every field nullable.
 */
package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * product_id and product_family also accept the camelCase keys, so either spelling fills the same
 * property.
 */
data class ProductOfferDto(
    @SerializedName(value = "product_id", alternate = ["productId"])
    val productId: String? = null,
    @SerializedName(value = "product_family", alternate = ["productFamily"])
    val productFamily: String? = null,
    @SerializedName("headline")
    val headline: HeadlineDto? = null,
    @SerializedName("disclaimers")
    val disclaimers: ArrayList<String>? = null,
    @SerializedName("features")
    val features: ArrayList<FeatureDto>? = null,
    @SerializedName("eligible")
    val eligible: Boolean? = null
)
