/*
 * Describes one set of interest rates as a response model, with its type, category, optional
 * dates, calculation method and tiers.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel
import java.util.Locale

data class InterestRateSet(val rateType: String, val rateCategory: String,
                           val startDate: String? = null, val endDate: String? = null, val expiryDate: String? = null,
                           val calculationMethod: String, val tiers: List<InterestTier>,
                           override var timeReceived: Long = System.currentTimeMillis())
    : ResponseModel() {

    /**
     * Upper-cases with Locale.ROOT so locale case rules cannot alter the match; "variable" or
     * "Variable" gives true.
     */
    val isVariableRate: Boolean get() = rateType.uppercase(Locale.ROOT) == "VARIABLE"
}
