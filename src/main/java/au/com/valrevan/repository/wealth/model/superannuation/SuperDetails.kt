/*
 * Holds a super account's balance, tax split, preservation amounts and benefits as BigDecimal
 * values that can be serialized.
 */
package au.com.valrevan.repository.wealth.model.superannuation

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every one of the nine amounts is required and has no default; unlike the wrappers, this class
 * carries no timeReceived.
 */
data class SuperDetails(
    val totalWithdrawalBalance: BigDecimal,
    val taxFreeComponent: BigDecimal,
    val taxableComponent: BigDecimal,
    val accrualForEarningsTax: BigDecimal,
    val preserved: BigDecimal,
    val restrictedNonPreserved: BigDecimal,
    val unrestrictedNonPreserved: BigDecimal,
    val deathBenefit: BigDecimal,
    val disabilityBenefit: BigDecimal
) : Serializable
