/*
 * Adds count, min, max and sum to a budget, with numeric defaults of zero. Its constructor passes
 * nothing to BudgetDto, so the inherited fields start null. Equality still compares only those
 * inherited fields.
 */
package com.valrevan.service.api.budgets.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class BudgetSummaryDto constructor(@SerializedName("count") val count: Long = 0,
                                   @SerializedName("min") val min: BigDecimal? = BigDecimal.ZERO,
                                   @SerializedName("max") val max: BigDecimal? = BigDecimal.ZERO,
                                   @SerializedName("sum") val sum: BigDecimal? = BigDecimal.ZERO
) : BudgetDto()
