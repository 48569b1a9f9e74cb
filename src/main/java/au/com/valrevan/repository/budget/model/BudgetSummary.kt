/*
 * Extends Budget with count and BigDecimal min, max and sum, forwarding the budget fields to the
 * base constructor; equality and hash reuse the base results and then add the four figures.
 */
package au.com.valrevan.repository.budget.model

import java.math.BigDecimal

/*
 * A budget together with its summary figures: count, min, max and sum.
 */

class BudgetSummary(val count: Long = 0,
                    val min: BigDecimal = BigDecimal.ZERO,
                    val max: BigDecimal = BigDecimal.ZERO,
                    val sum: BigDecimal = BigDecimal.ZERO,
                    budgetAmount: String? = null,
                    frequency: String? = null,
                    type: String? = null,
                    label: String = ""
) : Budget(budgetAmount, frequency, type, label) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BudgetSummary) return false
        // Checks the inherited budget fields first, so summaries with different labels differ even
        // if their figures match.
        if (!super.equals(other)) return false

        if (count != other.count) return false
        // BigDecimal equality includes scale, so a min of 1.0 differs from 1.00.
        if (min != other.min) return false
        if (max != other.max) return false
        if (sum != other.sum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + sum.hashCode()
        return result
    }
}
