/*
 * Describes one insurance cover by type; its amount and annual premium default to zero.
 */
package au.com.valrevan.repository.wealth.model.beneficiary

import java.io.Serializable
import java.math.BigDecimal

data class InsuredBeneficiary(
    val coverType: String,
    val coverAmount: BigDecimal = BigDecimal.ZERO,
    val annualPremium: BigDecimal = BigDecimal.ZERO
) : Serializable
