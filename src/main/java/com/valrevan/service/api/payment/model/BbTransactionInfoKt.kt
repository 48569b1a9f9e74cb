/*
 * Extension helpers that read the first transaction's parties or list creditor names with amounts
 * in sequence order.
 */
@file:JvmName("BbTransactionInfoKt")

package com.valrevan.service.api.payment.model

import java.math.BigDecimal

/**
 * Returns null on an empty list and uses the list's own order, not sequenceNumber.
 */
fun List<BbTransactionInfo>.getFirstTransaction() = this.firstOrNull()

fun List<BbTransactionInfo>.getFirstDebtor() = this.getFirstTransaction()?.debtorAccount

fun List<BbTransactionInfo>.getFirstCreditor() = this.getFirstTransaction()?.creditorAccount

fun List<BbTransactionInfo>.getCreditorNameAndAmountList(): List<Pair<String, BigDecimal?>> {
    // Null sequence numbers sort first, so 2, null, 1 becomes null, 1, 2; a missing creditor name
    // becomes an empty string.
    return this.sortedBy { it.sequenceNumber }
            .map { it.creditorAccount?.name.orEmpty() to it.instructedAmount?.amount }
}
