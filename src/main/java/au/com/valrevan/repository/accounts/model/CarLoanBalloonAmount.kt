/*
 * Serializable holder for an optional car loan balloon amount, null by default.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable
import java.math.BigDecimal

data class CarLoanBalloonAmount(
    val amount: BigDecimal? = null
) : Serializable
