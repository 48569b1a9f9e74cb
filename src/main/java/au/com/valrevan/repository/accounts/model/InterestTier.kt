/*
 * Describes one interest tier with optional minimum and maximum bounds and rate fields, every one
 * nullable, while timeReceived defaults to creation time in milliseconds.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel

data class InterestTier(
        val tierValueMinimum: InterestTierRange? = null,
        val tierValueMaximum: InterestTierRange? = null,
        val markupMarkdown: Float? = null,
        val bonusRate: Float? = null,
        val referenceRate: Float? = null,
        val referenceRateCode: String? = null,
        val referenceRateDescription: String? = null,
        val rate: Float? = null,
        override var timeReceived: Long = System.currentTimeMillis()
) : ResponseModel()
