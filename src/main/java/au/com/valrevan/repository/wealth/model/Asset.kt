/*
 * Models an asset with its holdings, daily movement and growth figures, and adds extension checks
 * that decide from the numeric id alone whether code, unit price and movement are shown.
 */
package au.com.valrevan.repository.wealth.model

import app.payment2.ResponseModel
import java.math.BigDecimal

/**
 * Asset details data model
 */
data class Asset(
        val id: Long,
        val name: String,
        val amount: BigDecimal = BigDecimal.ZERO,
        val assetHoldingList: List<AssetHolding>,
        val dailyMovementAmount: BigDecimal,
        val dailyMovementPercent: BigDecimal,
        val hasMovement: Boolean,
        val growth: BigDecimal?,
        val amountInvested: BigDecimal?,
        val growthAsPercentage: BigDecimal?,
        override var timeReceived: Long = System.currentTimeMillis()
) : ResponseModel()

/**
 * Only ids 1, 2, 5, 6 and 9 return true; any other id, such as 3, gives false.
 */
fun Asset.canShowCode(): Boolean {
    return when (id) {
        1L, 2L, 5L, 6L, 9L -> true
        else -> false
    }
}

/**
 * The canShowCode set minus id 2, so id 2 shows a code but no unit price.
 */
fun Asset.canShowUnitPrice(): Boolean {
    return when (id) {
        1L, 5L, 6L, 9L -> true
        else -> false
    }
}

fun Asset.canShowMovement(): Boolean = id == 1L
