/*
 * Lists how interest is paid, and from finds an entry by exact code or returns null.
 */
package au.com.valrevan.repository.termdeposit.model

enum class TermDepositMaturityInstructionInterestPaymentMethod(val value: String) {
    REINVEST("REINVEST"),
    REPAY("REPAY"),
    NOT_SET("NOT_SET");

    companion object {
        fun from(value: String) = enumValues<TermDepositMaturityInstructionInterestPaymentMethod>().find {
            it.value == value
        }
    }
}
