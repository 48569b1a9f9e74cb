/*
 * Sets the second statement's payment due date to seven days from now, but only when the wrapper
 * holds exactly two statements.
 */
package com.valrevan.service.api.mock

import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.statement.model.StatementWrapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal object MockChannelApiGetStatementSummary : (StatementWrapper) -> StatementWrapper {
    override fun invoke(statementWrapper: StatementWrapper): StatementWrapper {
        // A null data list fails this check, since null == 2 is false, so the `!!` below only runs
        // on a non-null list.
        if (statementWrapper.data?.size == 2) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()

            // DateTimeUtils.addDays gives the date seven days after the current time; only its
            // date part is formatted.
            val date = DateTimeUtils.addDays(calendar, 7)
            // Index 1 is the second of the two entries; a null entry there is skipped.
            statementWrapper.data!![1]?.let {
                it.paymentDueDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.time)
            }
        }
        return statementWrapper
    }
}
