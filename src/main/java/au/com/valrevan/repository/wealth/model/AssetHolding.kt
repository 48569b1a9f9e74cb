/*
 * Models one holding within an asset, carrying price, units, value, movement and growth figures,
 * and adds extension checks that classify a holding by matching its code or type against companion
 * constants.
 */
package au.com.valrevan.repository.wealth.model

import app.payment2.ResponseModel
import java.math.BigDecimal

/**
 * Asset holding details data model
 */
data class AssetHolding(
        val name: String,
        val code: String,
        val type: String,
        val price: BigDecimal,
        val units: BigDecimal,
        val value: BigDecimal,
        val dailyMovementPercent: BigDecimal,
        val dailyMovementAmount: BigDecimal,
        val portfolioProportion: BigDecimal,
        val costPerUnit: BigDecimal,
        val amountInvested: BigDecimal,
        val growth: BigDecimal,
        val growthAsPercentage: BigDecimal,
        override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel() {
    companion object {
        const val CODE_PENDING = "pending"
        const val SEPARATELY_MANAGED_ACCOUNT = "SEPARATELY_MANAGED_ACCOUNT"
    }
}

/**
 * The match ignores case, so a code of "PENDING" or "Pending" also counts as pending.
 */
fun AssetHolding.isPending() = code.equals(AssetHolding.CODE_PENDING, ignoreCase = true)
/**
 * Tests the type field, not the code, and also ignores case.
 */
fun AssetHolding.isSma() = type.equals(AssetHolding.SEPARATELY_MANAGED_ACCOUNT, ignoreCase = true)
