/*
 * Maps each direct debit kind to its lowercase text value held in type.
 */
package com.valrevan.service.api.account.model

enum class DirectDebitType(val type: String) {
    FEE("fee"),
    REPAYMENT("repayment"),
    DEFAULT("default")
}
