/*
 * Result of a cash term deposit maturity instruction update; the default errorType NONE means
 * success, which isError checks.
 */
package au.com.valrevan.repository.termdeposit.model

data class UpdateCashTermDepositMaturityInstructionOutput(
    val instructionId: String = "",
    val status: TermDepositMaturityInstructionStatus? = null,
    val errorType: UpdateTermDepositMaturityInstructionErrorType = UpdateTermDepositMaturityInstructionErrorType.NONE
) {
    fun isError(): Boolean = errorType != UpdateTermDepositMaturityInstructionErrorType.NONE
}
