/*
 * Holds optional extra details for a payment, each nullable and unset by default, and implements
 * Serializable, so serializing one with attachments also needs every Attachment to be
 * serializable. Equality and hashing are value-based over all nine fields.
 */
package au.com.valrevan.repository.payment.model

import au.com.valrevan.repository.transaction.model.Attachment

import java.io.Serializable
import java.math.BigDecimal

class PaymentAdditionalInfo : Serializable {
    var indexDate: String? = null
    var amount: BigDecimal? = null
    var isInternalTransfer: Boolean? = null
    var attachments: List<Attachment>? = null
    var tags: List<String>? = null
    var notes: String? = null
    var category: String? = null
    var applyAll: Boolean? = null
    var accountSource: String? = null

    /**
     * Folds the fields in the same order equals checks them, counting null as 0.
     */
    override fun hashCode(): Int {
        var result = if (indexDate != null) indexDate!!.hashCode() else 0
        result = 31 * result + if (amount != null) amount!!.hashCode() else 0
        result = 31 * result + if (isInternalTransfer != null) isInternalTransfer!!.hashCode() else 0
        result = 31 * result + if (attachments != null) attachments!!.hashCode() else 0
        result = 31 * result + if (tags != null) tags!!.hashCode() else 0
        result = 31 * result + if (notes != null) notes!!.hashCode() else 0
        result = 31 * result + if (category != null) category!!.hashCode() else 0
        result = 31 * result + if (applyAll != null) applyAll!!.hashCode() else 0
        result = 31 * result + if (accountSource != null) accountSource!!.hashCode() else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentAdditionalInfo) return false

        if (indexDate != other.indexDate) return false
        // BigDecimal equality includes scale, so an amount of 1.0 is not equal to 1.00 here.
        if (amount != other.amount) return false
        if (isInternalTransfer != other.isInternalTransfer) return false
        // List equality is element by element and depends on order, so tags [a, b] and [b, a] make
        // two instances unequal.
        if (attachments != other.attachments) return false
        if (tags != other.tags) return false
        if (notes != other.notes) return false
        if (category != other.category) return false
        if (applyAll != other.applyAll) return false
        if (accountSource != other.accountSource) return false

        return true
    }
}
