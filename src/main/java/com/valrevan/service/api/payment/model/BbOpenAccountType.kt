/*
 * Account types, each listed twice: one constant whose type is the upper-case code, and a
 * _DISPLAY_FORMAT constant holding readable text.
 */
package com.valrevan.service.api.payment.model

enum class BbOpenAccountType(val type:String) {
    AT_CALL("AT_CALL"),
    AT_CALL_DISPLAY_FORMAT("At Call"),
    CHEQUE("CHEQUE"),
    CHEQUE_DISPLAY_FORMAT("Cheque"),
    TERM_DEPOSIT("TERM_DEPOSIT"),
    TERM_DEPOSIT_DISPLAY_FORMAT("Term Deposit"),
    BUSINESS_BANKING("BUSINESS_BANKING"),
    BUSINESS_BANKING_DISPLAY_FORMAT("Business Banking"),
}
