package au.com.valrevan.repository.budget.model

import app.payment2.ResponseModel

/*
 * List of budgetSummary objects
 */
data class BudgetSummaryList(
        val budgets: List<BudgetSummary> = ArrayList(),
        override var timeReceived: Long = defaultTimeReceived()
) : ResponseModel()
