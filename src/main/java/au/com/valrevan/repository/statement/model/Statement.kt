/*
 * Holds one statement's account details, billing dates and money totals as mutable properties.
 * Equality depends only on statementId, so two statements with the same id but different amounts
 * compare equal, and two statements with null ids also compare equal.
 */
package au.com.valrevan.repository.statement.model

import java.io.Serializable
import java.math.BigDecimal

data class Statement(val statementId: String? = null) : Serializable {

    var cashAdvances: BigDecimal? = null
    var purchases: BigDecimal? = null
    var billingPeriod: String? = null
    var statementAvailable: String? = null
    var accountName: String? = null
    var billingCycle: String? = null
    var accountId: String? = null
    var statementFromDate: String? = null
    var statementToDate: String? = null
    var billingDate: String? = null
    var month: String? = null
    var paymentDueDate: String? = null
    var credits: BigDecimal? = null
    var minimumPayment: BigDecimal? = null
    var paymentsMade: BigDecimal? = null
    var openingBalance: BigDecimal? = null
    var closingBalance: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Statement) return false

        if (statementId != other.statementId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which keeps the hash consistent with equals treating null ids as
        // equal.
        return statementId?.hashCode() ?: 0
    }

    /**
     * Only four fields are shown, so the dates and every amount other than minimumPayment are left
     * out of the text.
     */
    override fun toString(): String = "Statement(statementId = $statementId, billingCycle = $billingCycle, minimumPayment=$minimumPayment, accountId = $accountId)"
}
