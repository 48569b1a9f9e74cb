/*
 * Declares the budget summary fetch as a one-shot reactive call. Also names the request keys for
 * fetching, adding or editing, and deleting budgets.
 */
package com.valrevan.service.api.budgets

import com.valrevan.service.api.budgets.model.BudgetSummaryListDto

import io.reactivex.Single

interface BudgetService {

    /**
     * Emits one BudgetSummaryListDto for the given account identifiers, or signals an error.
     */
    fun getBudgetSummary(accountList: List<String>): Single<BudgetSummaryListDto>

    companion object {
        //requests
        const val REQUEST_GET_BUDGET_SUMMARY: String = "getBudgetSummary"
        const val REQUEST_BUDGET_ADD_OR_EDIT: String = "addOrEditBudget"
        const val REQUEST_BUDGET_DELETE: String = "deleteBudget"
    }

}
