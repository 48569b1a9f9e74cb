/*
 * Contract for serializable supplier products, with monetary amounts held as BigDecimal.
 */
package au.com.valrevan.repository.marketplace.model

import java.io.Serializable
import java.math.BigDecimal

interface SupplierProduct : Serializable {
    val productCode: String
    val productName: String
    val customerPurchasePrice: BigDecimal
    val productValue: BigDecimal
    val customerDiscountValue: BigDecimal
    val productDescription: String
    val productThumbnailURL: String
    /**
     * Reward points use Double, unlike the BigDecimal money fields.
     */
    val productRewardPoints: Double
    /**
     * Nullable, as is isPresetExpiry below.
     */
    val validityPeriod: String?
    val isPresetExpiry : Boolean?
}
