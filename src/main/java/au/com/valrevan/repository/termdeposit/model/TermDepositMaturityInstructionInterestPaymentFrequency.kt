/*
 * Lists interest payment frequencies, each with its string code.
 */
package au.com.valrevan.repository.termdeposit.model

enum class TermDepositMaturityInstructionInterestPaymentFrequency(val value: String) {
    MONTHLY("MONTHLY"),
    QUARTERLY("QUARTERLY"),
    HALF_YEARLY("HALF_YEARLY"),
    YEARLY("YEARLY"),
    AT_MATURITY("AT_MATURITY"),
    NOT_SET("NOT_SET");

    companion object {
        /**
         * Matches the exact, case-sensitive code and returns null for unknown text, so
         * from("monthly") gives null.
         */
        fun from(value: String) = enumValues<TermDepositMaturityInstructionInterestPaymentFrequency>().find {
            it.value == value
        }
    }
}
