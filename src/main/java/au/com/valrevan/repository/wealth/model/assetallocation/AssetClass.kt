/*
 * Describes one asset class's allocation: the amount as a BigDecimal, the share as a Float.
 */
package au.com.valrevan.repository.wealth.model.assetallocation

import java.io.Serializable
import java.math.BigDecimal

data class AssetClass(
    val assetClass: String,
    val allocationValue: BigDecimal,
    val allocationPercentage: Float,
    val assetClassDisplay: String
) : Serializable
