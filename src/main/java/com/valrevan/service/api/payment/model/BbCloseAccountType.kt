/*
 * Lists five account categories twice: a code constant whose type equals its name, and a
 * _DISPLAY_FORMAT twin whose type is readable text, such as "At Call", which valueOf cannot
 * resolve.
 */
package com.valrevan.service.api.payment.model

enum class BbCloseAccountType(val type: String) {
    AT_CALL(type = "AT_CALL"),
    AT_CALL_DISPLAY_FORMAT(type = "At Call"),
    CHEQUE(type = "CHEQUE"),
    CHEQUE_DISPLAY_FORMAT(type = "Cheque"),
    TERM_DEPOSIT(type = "TERM_DEPOSIT"),
    TERM_DEPOSIT_DISPLAY_FORMAT(type = "Term Deposit"),
    INVESTMENT(type = "INVESTMENT"),
    INVESTMENT_DISPLAY_FORMAT(type = "Investment"),
    BUSINESS_BANKING(type = "BUSINESS_BANKING"),
    BUSINESS_BANKING_DISPLAY_FORMAT(type = "Business Banking")
}
