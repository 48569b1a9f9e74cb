/*
 * Provides every SupplierProduct property as an overriding constructor value, making each product
 * an immutable, serializable data class.
 */
package au.com.valrevan.repository.marketplace.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Money amounts are BigDecimal but reward points are a Double. Because validityPeriod and
 * isPresetExpiry are nullable, callers must handle them being absent.
 */
data class PreSetSupplierProduct(
    override val productCode: String,
    override val productName: String,
    override val productDescription: String,
    override val productThumbnailURL: String,
    override val productValue: BigDecimal,
    override val productRewardPoints: Double,
    override val customerPurchasePrice: BigDecimal,
    override val customerDiscountValue: BigDecimal,
    override val validityPeriod: String?,
    override val isPresetExpiry: Boolean?
) : SupplierProduct, Serializable
