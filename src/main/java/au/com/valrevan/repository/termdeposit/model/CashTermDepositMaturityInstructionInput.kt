/*
 * Carries the input for setting a cash term deposit maturity instruction. Only resourceId and
 * instruction are required.
 */
package au.com.valrevan.repository.termdeposit.model

/**
 * Execution date, rollover term and the interest payment settings are optional and default to
 * null.
 */
data class CashTermDepositMaturityInstructionInput(
        val resourceId: String,
        val instructionProcessing: TermDepositMaturityInstructionProcessing? = null,
        val instruction: TermDepositMaturityInstruction,
        val executionDate: String? = null,
        val rolloverTerm: TermDepositTerm? = null,
        val interestPaymentFrequency: TermDepositMaturityInstructionInterestPaymentFrequency? = null,
        val interestPaymentMethod: TermDepositMaturityInstructionInterestPaymentMethod? = null
)
