package au.com.valrevan.repository.budget.model

import app.payment2.ResponseModel

/*
 * List of budget objects
 */
data class BudgetList(
        val budgets: List<Budget> = emptyList(),
        override var timeReceived: Long = defaultTimeReceived()
) : ResponseModel()
