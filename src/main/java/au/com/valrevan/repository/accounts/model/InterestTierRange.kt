/*
 * Holds a required BigDecimal amount and currency, used as a tier's minimum or maximum bound.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel
import java.math.BigDecimal

data class InterestTierRange(
        val amount: BigDecimal,
        val currency: String,
        override var timeReceived: Long = System.currentTimeMillis()
) : ResponseModel()
