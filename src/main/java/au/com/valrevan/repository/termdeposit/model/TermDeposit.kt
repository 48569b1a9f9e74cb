/*
 * Every field defaults (empty date, null grace details, empty list), so it builds without
 * arguments.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class TermDeposit(
    val maturityDate: String = "",
    val gracePeriodDetails: GracePeriodDetails? = null,
    val maturityInstructions: List<TermDepositMaturityInstructionDetails> = listOf()
) : Serializable
