/*
 * Describes one supplier as Gson reads it, mapping snake_case JSON keys to camelCase constructor
 * values that are all nullable with null defaults. Its products list nests SupplierProductDto
 * entries.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The bounds minValue and maxValue come from the keys var_min_value and var_max_value and use
 * BigDecimal, while customerDiscount is a Float.
 */
class SupplierDto(
    @SerializedName("supplier_code")
    val supplierCode: String? = null,

    @SerializedName("supplier_name")
    val supplierName: String? = null,

    @SerializedName("supplier_category")
    val supplierCategory: String? = null,

    @SerializedName("supplier_thumbnail_url")
    val supplierThumbnailUrl: String? = null,

    @SerializedName("terms_and_conditions_url")
    val termsAndConditionsUrl: String? = null,

    @SerializedName("customer_discount")
    val customerDiscount: Float? = null,

    @SerializedName("products")
    val supplierProducts: List<SupplierProductDto>? = null,

    @SerializedName("is_fixed_value")
    val isFixedValue: Boolean? = null,

    @SerializedName("var_min_value")
    val minValue: BigDecimal? = null,

    @SerializedName("var_max_value")
    val maxValue: BigDecimal? = null
)
