/*
 * Holds one payment's target account, amount and repayment flag; the description defaults to
 * "Internal transfer" but can still be passed as null.
 */
package au.com.valrevan.repository.statement.model

import java.io.Serializable
import java.math.BigDecimal

data class StatementPaymentDetails(val toAccountId: String,
                                   val description: String? = "Internal transfer",
                                   val amount: BigDecimal? = null,
                                   val isCreditCardRepayment: Boolean = false) : Serializable
