/*
 * Holds one supplier product as Gson maps it from snake_case JSON keys, with every value nullable
 * and defaulting to null. SupplierDto carries a list of these.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Values and prices use BigDecimal for exact decimal amounts, while reward points are a Double and
 * validityPeriod stays raw text. As a plain class, it compares by reference.
 */
class SupplierProductDto(
    @SerializedName("product_code")
    val productCode: String? = null,

    @SerializedName("product_name")
    val productName: String? = null,

    @SerializedName("product_description")
    val productDescription: String? = null,

    @SerializedName("product_thumbnail_url")
    val productThumbnailURL: String? = null,

    @SerializedName("product_value")
    val productValue: BigDecimal? = null,

    @SerializedName("product_reward_points")
    val productRewardPoints: Double? = null,

    @SerializedName("customer_purchase_price")
    val customerPurchasePrice: BigDecimal? = null,

    @SerializedName("customer_discount_value")
    val customerDiscountValue: BigDecimal? = null,

    @SerializedName("validity_period")
    val validityPeriod: String? = null,

    @SerializedName("is_preset_expiry")
    val isPresetExpiry: Boolean? = null
)
