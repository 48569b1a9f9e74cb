/*
 * Maps payment type labels to enum constants, with UNKNOWN as the fallback.
 */
package com.valrevan.service.api.transaction.model

enum class ReceiptPaymentType(
    val type: String = ""
) {
    OSKO(type = "OSKO"),
    NPP(type = "NPP"),
    FUNDS_TRANSFER(type = "Funds transfer"),
    BPAY(type = "BPAY"),
    UNKNOWN();

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Funds transfer" matches but "FUNDS_TRANSFER"
         * does not. Null or unmatched input gives UNKNOWN, and the lookup map is rebuilt on each
         * call.
         */
        fun fromString(type: String?): ReceiptPaymentType =
            if (type == null) UNKNOWN else values().associateBy(ReceiptPaymentType::type)[type] ?: UNKNOWN
    }
}
