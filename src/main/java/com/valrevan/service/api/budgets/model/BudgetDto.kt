/*
 * A budget record of four optional strings with value equality. equals and hashCode use the same
 * four fields, so equal instances hash alike.
 */
package com.valrevan.service.api.budgets.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

open class BudgetDto constructor(@SerializedName("budgetAmount") val budgetAmount: String? = null,
                                 @SerializedName("frequency") val frequency: String? = null,
                                 @SerializedName("type") val type: String? = null,
                                 @SerializedName("label") val label: String? = null) : Dto() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an is check, so a BudgetSummaryDto equals a plain BudgetDto with matching
        // fields. The subclass's count, min, max and sum are ignored.
        if (other !is BudgetDto) return false

        if (budgetAmount != other.budgetAmount) return false
        if (frequency != other.frequency) return false
        if (type != other.type) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so a budget whose fields are all null hashes to
        // 31*(31*(31*0+0)+0)+0 = 0.
        var result = budgetAmount?.hashCode() ?: 0
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }
}
