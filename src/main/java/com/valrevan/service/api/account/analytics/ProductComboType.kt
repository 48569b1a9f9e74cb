/*
 * Lists product kinds, each paired with a short analyticsName string; all sixteen strings are
 * distinct, so a string matches at most one entry.
 */
package com.valrevan.service.api.account.analytics

enum class ProductComboType(val analyticsName: String) {
    UNKNOWN(""),
    SAVINGS("sv"),
    TRANSACTION_OFFSET("of"),
    TRANSACTION("tr"),
    MORTGAGE_OFFSET("lof"),
    MORTGAGE_CORE("sap"),
    MORTGAGE_MORTGAGES("li"),
    CREDIT_CARD("cc"),
    CASH("ca"),
    WEALTH_INVESTMENT("in"),
    WEALTH_PENSION("pe"),
    WEALTH_SUPER("su"),
    TERM_DEPOSIT("td"),
    MOT("mt"),
    CAR_LOAN("cl"),
    BOS("bsa")
}
