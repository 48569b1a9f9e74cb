/*
 * Says whether an instruction is processed at maturity or in grace, and from returns null for
 * unknown codes.
 */
package au.com.valrevan.repository.termdeposit.model

enum class TermDepositMaturityInstructionProcessing(val value: String) {
    MATURITY("MATURITY"),
    GRACE("GRACE");

    companion object {
        fun from(value: String) = enumValues<TermDepositMaturityInstructionProcessing>().find {
            it.value == value
        }
    }
}
