/*
 * Serializable holder for one fee's name, type, frequency, next due date and amount.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

data class RepaymentFeeDetails(val name: String? = null, val type: String? = null, val frequency: String? = null,
                               val nextDueDate: String? = null, val feeAmount: Amount? = null) : Serializable
