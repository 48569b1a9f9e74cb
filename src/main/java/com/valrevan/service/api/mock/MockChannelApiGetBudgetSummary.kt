/*
 * Overwrites serverTime on the given list with today's date from the device clock and returns the
 * same changed instance.
 */
package com.valrevan.service.api.mock

import com.valrevan.service.api.budgets.model.BudgetSummaryListDto
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal object MockChannelApiGetBudgetSummary : (BudgetSummaryListDto) -> BudgetSummaryListDto {
    override fun invoke(budgetListDto: BudgetSummaryListDto): BudgetSummaryListDto {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by
        // hyphens; Locale.ENGLISH keeps the digits ASCII.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
        budgetListDto.serverTime = currentDate
        return budgetListDto
    }
}
