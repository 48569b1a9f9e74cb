/*
 * Bundles term deposit accounts with maturity instruction errors. Both lists default to empty.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class CashTermDepositMaturityInstruction(
        val accounts: List<TermDepositAccount> = emptyList(),
        val errors: List<TermDepositMaturityInstructionError> = emptyList()
) : Serializable
