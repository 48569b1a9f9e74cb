/*
 * Outcomes of a maturity instruction update, where NONE means no error; every other constant
 * except GENERIC_ERROR has a title equal to its own name.
 */
package au.com.valrevan.repository.termdeposit.model

enum class UpdateTermDepositMaturityInstructionErrorType(val title: String) {
    NONE(""),
    GENERIC_ERROR(""),
    MATURITY_DATE_MISSING("MATURITY_DATE_MISSING"),
    GRACE_PERIOD_DATA_MISSING("GRACE_PERIOD_DATA_MISSING"),
    OUTSIDE_OF_GRACE_PERIOD("OUTSIDE_OF_GRACE_PERIOD"),
    MATURITY_INFLIGHT_GRACE_INSTRUCTION("MATURITY_INFLIGHT_GRACE_INSTRUCTION"),
    MATURITY_UPDATE_NOT_ALLOWED("MATURITY_UPDATE_NOT_ALLOWED"),
    PENDING_ACCOUNT_CLOSURE("PENDING_ACCOUNT_CLOSURE")
}
