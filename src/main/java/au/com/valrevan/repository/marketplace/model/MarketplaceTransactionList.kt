/*
 * Wraps a mutable list of marketplace transactions and two savings totals as a ResponseModel.
 * Unless a time is given, timeReceived is stamped with ResponseModel.currentTime() when the list
 * is built.
 */
package au.com.valrevan.repository.marketplace.model

import app.payment2.ResponseModel

data class MarketplaceTransactionList(
    val transactions: MutableList<MarketplaceTransaction> = mutableListOf(),
    val totalPurchaseSavings: Double,
    val totalRedeemedPointSavings: Double,
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
