/*
 * Holds one supplier product's prices, reward points and expiry data, plus a minimum and maximum
 * amount, and is usable wherever SupplierProduct is expected.
 */
package au.com.valrevan.repository.marketplace.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * validityPeriod and isPresetExpiry are nullable, so a product may carry no expiry information at
 * all.
 */
data class CustomSupplierProduct(
    override val productCode: String,
    override val productName: String,
    override val productDescription: String,
    override val productThumbnailURL: String,
    override val productValue: BigDecimal,
    override val customerPurchasePrice: BigDecimal,
    override val customerDiscountValue: BigDecimal,
    override val productRewardPoints: Double,

    val minAmount: BigDecimal,
    val maxAmount: BigDecimal,
    override val validityPeriod: String?,
    override val isPresetExpiry: Boolean?
) : SupplierProduct, Serializable
