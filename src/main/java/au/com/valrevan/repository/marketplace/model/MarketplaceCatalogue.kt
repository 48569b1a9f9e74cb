/*
 * Groups Supplier entries with a discount flag, false by default, and a timeReceived stamp taken
 * at construction.
 */
package au.com.valrevan.repository.marketplace.model

import app.payment2.ResponseModel

data class MarketplaceCatalogue(
    val giftCardCatalogue: List<Supplier>,
    val isDiscountAvailable: Boolean = false,
    override var timeReceived: Long = ResponseModel.now()
) : ResponseModel()
