/*
 * Serializable deposit rate holding its type, rate text, application frequency, additional value
 * and optional tiers, with two derived month counts.
 */
package au.com.valrevan.repository.termdeposit.model

import app.payment2.digitsOnly
import java.io.Serializable

data class DepositRate(

    val depositRateType: String? = null,

    val rate: String? = null,

    val applicationFrequency: String? = null,
    val additionalValue: String? = null,
    val tiers: List<DepositRateTier>? = null

): Serializable {
    /**
     * Computed on each access by passing additionalValue through digitsOnly and then toInt; a null
     * additionalValue yields null.
     */
    val additionalValueInMonth: Int?
        get() = additionalValue?.digitsOnly()?.toInt()

    val applicationFrequencyInMonth: Int?
        get() = applicationFrequency?.digitsOnly()?.toInt()
}
