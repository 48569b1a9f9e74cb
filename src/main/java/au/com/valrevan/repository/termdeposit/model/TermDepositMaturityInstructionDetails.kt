/*
 * Holds one serializable term deposit maturity instruction. Every field has a default, so an
 * instance can be built with no arguments, and the two helpers sort it by processing kind.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class TermDepositMaturityInstructionDetails(
    val instructionId: String = "",
    val instructionProcessing: TermDepositMaturityInstructionProcessing? = null,
    val instruction: TermDepositMaturityInstruction = TermDepositMaturityInstruction.UNKNOWN,
    val executionDate: String = "",
    val status: TermDepositMaturityInstructionStatus? = null,
    val rolloverTerm: TermDepositTerm? = null,
    val interestPaymentFrequency: TermDepositMaturityInstructionInterestPaymentFrequency? = null,
    val interestPaymentMethod: TermDepositMaturityInstructionInterestPaymentMethod? = null,
    val createdAt: String = "",
    val isRelevant: Boolean = false
) : Serializable {
    /**
     * Both helpers return false when instructionProcessing is null.
     */
    fun isGraceInstruction() = instructionProcessing == TermDepositMaturityInstructionProcessing.GRACE
    fun isMaturityInstruction() = instructionProcessing == TermDepositMaturityInstructionProcessing.MATURITY
}
