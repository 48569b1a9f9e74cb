/*
 * Links a resource id to its term deposit; both fields default.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class TermDepositAccount(
    val resourceId: String = "",
    val termDeposit: TermDeposit? = null
) : Serializable
