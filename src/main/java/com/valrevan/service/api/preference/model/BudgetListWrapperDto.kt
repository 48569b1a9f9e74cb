/*
 * Wraps a budget list as the value. Validity also requires that value to be non-null.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.valrevan.service.api.budgets.model.BudgetListDto

@Keep
class BudgetListWrapperDto(
    budgetDtos: BudgetListDto = BudgetListDto()
) : MicroDto<BudgetListDto>() {

    init {
        value = budgetDtos
    }

    override fun isValid(): Boolean = super.isValid() && value != null
}
