/*
 * Carries one account's maturity date, grace period and optional maturity and grace instructions
 * as a serializable value.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class TDMaturityAccount(
    val resourceId: String,
    val maturityDate: String,
    val gracePeriod: GracePeriodDetails,
    val maturityInstruction: TermDepositMaturityInstructionDetails? = null,
    val graceInstruction: TermDepositMaturityInstructionDetails? = null
) : Serializable {
    /**
     * Recomputed from gracePeriod on each read.
     */
    val inGracePeriod get() = gracePeriod.inGracePeriod
}
