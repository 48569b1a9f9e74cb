/*
 * Pairs an optional resource id with tier sets, timestamped in milliseconds when constructed.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel

data class InterestRates(
        val resourceId: String? = null,
        val tierSets: List<InterestRateSet> = emptyList(),
        override var timeReceived: Long = System.currentTimeMillis()
) : ResponseModel()
