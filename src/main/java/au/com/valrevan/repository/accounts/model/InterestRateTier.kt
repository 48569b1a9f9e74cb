/*
 * Holds one serializable rate band: balance range, rate as a Float, date range and bonus flag, all
 * mutable.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable
import java.math.BigDecimal

data class InterestRateTier(var startBalance: BigDecimal, var endBalance: BigDecimal,
                       var rate: Float,
                       var startDate: String, var endDate: String,
                       var isBonus: Boolean) : Serializable {
}
