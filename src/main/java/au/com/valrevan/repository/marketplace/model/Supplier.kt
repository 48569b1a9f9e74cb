/*
 * Serializable supplier record holding display details, a customer discount and its products.
 */
package au.com.valrevan.repository.marketplace.model

import java.io.Serializable

/**
 * Preset products form a non-null list, while the custom product is nullable.
 */
data class Supplier(
    val supplierCode: String,
    val supplierName: String,
    val supplierCategory: String,
    val supplierThumbnailUrl: String,
    val termsAndConditionsUrl: String,
    val customerDiscount: Float,
    val presetSupplierProducts: List<PreSetSupplierProduct>,
    val customSupplierProduct: CustomSupplierProduct?
) : Serializable
