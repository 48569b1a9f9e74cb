/*
 * Term deposit length units, each mapped to a string code.
 */
package au.com.valrevan.repository.termdeposit.model

enum class TermDepositTimeUnit(val value: String) {
    MONTH("MONTH"),
    YEAR("YEAR");

    companion object {
        /**
         * Returns null for any code with no match; the comparison is case-sensitive.
         */
        fun from(value: String): TermDepositTimeUnit? {
            return TermDepositTimeUnit.values().firstOrNull {
                it.value == value
            }
        }
    }
}
