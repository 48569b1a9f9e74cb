/*
 * Orders transactions by their schedule's next payment date, latest first. Both dates are parsed
 * with DateUtils2 on every comparison, and if either parses to null the comparison throws
 * IllegalArgumentException instead of ordering.
 */
package com.valrevan.service.api.transaction

import au.com.valrevan.utils.DateUtils2

import com.valrevan.service.api.transaction.model.TransactionDto

import java.util.Comparator

class MostRecentFutureTransactionComparator : Comparator<TransactionDto> {

    override fun compare(lhs: TransactionDto, rhs: TransactionDto): Int {
        val lhsTime = DateUtils2.parseDate(lhs.schedule?.nextPaymentDate)
        val rhsTime = DateUtils2.parseDate(rhs.schedule?.nextPaymentDate)

        if (lhsTime == null || rhsTime == null) {
            throw IllegalArgumentException("Date cannot be null")
        }

        // Descending order: the latest next payment date comes first
        return rhsTime.compareTo(lhsTime)
    }

}
