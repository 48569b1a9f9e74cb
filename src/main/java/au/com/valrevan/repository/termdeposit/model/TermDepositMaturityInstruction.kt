/*
 * Lists term deposit maturity instructions, each carrying a string value equal to its name, with
 * lookup by value and a fixed subset.
 */
package au.com.valrevan.repository.termdeposit.model

enum class TermDepositMaturityInstruction(val value: String) {
    REINVEST_SAME_TERM("REINVEST_SAME_TERM"),
    REINVEST_NEW_TERM("REINVEST_NEW_TERM"),
    MOVE_AT_CALL("MOVE_AT_CALL"),
    REINVEST_PRINCIPAL_AND_INTEREST("REINVEST_PRINCIPAL_AND_INTEREST"),
    REINVEST_PRINCIPAL_ONLY("REINVEST_PRINCIPAL_ONLY"),
    WITHDRAW("WITHDRAW"),
    CHANGE_TERM("CHANGE_TERM"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Returns null, not UNKNOWN, when no constant's value matches exactly.
         */
        fun from(value: String) = values().firstOrNull {
            it.value == value
        }

        /**
         * Three-entry subset, built once on first access.
         */
        val maturityInstructionTypes by lazy {
            listOf(
                REINVEST_PRINCIPAL_AND_INTEREST,
                REINVEST_PRINCIPAL_ONLY,
                WITHDRAW
            )
        }
    }
}
