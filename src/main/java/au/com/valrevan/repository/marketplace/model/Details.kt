/*
 * Holds an optional balance, expiry date and balance-check URL, with timeReceived set by
 * ResponseModel.now() when created.
 */
package au.com.valrevan.repository.marketplace.model

import app.payment2.ResponseModel

data class Details(
    val balance: String? = null,
    val expiryDate: String? = null,
    val balanceCheckUrl: String? = null,
    override var timeReceived: Long = ResponseModel.now()
) : ResponseModel()
