/*
 * Pairs a term deposit code with its human-readable display label.
 */
package com.valrevan.service.api.payment.model

enum class BbTdPartialWithdrawalType(val type: String) {
    TERM_DEPOSIT("TERM_DEPOSIT"),
    TERM_DEPOSIT_DISPLAY_FORMAT("Term Deposit")
}
