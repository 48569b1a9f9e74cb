/*
 * Open, serializable budget whose equality and hash span all four fields, letting subclasses
 * extend both through super.
 */
package au.com.valrevan.repository.budget.model

import java.io.Serializable

/*
 * A budget amount with its frequency, type and label.
 */
open class Budget(
    val budgetAmount: String? = null,
    val frequency: String? = null,
    val type: String? = null,
    val label: String = ""
) : Serializable {

    /**
     * Two nullable fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Budget) return false

        if (budgetAmount != other.budgetAmount) return false
        if (frequency != other.frequency) return false
        if (type != other.type) return false
        if (label != other.label) return false

        return true
    }

    /**
     * Folds fields in order as result = 31 * result + hash, with 0 for a null field.
     */
    override fun hashCode(): Int {
        var result = budgetAmount?.hashCode() ?: 0
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + label.hashCode()
        return result
    }
}
