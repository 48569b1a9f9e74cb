/*
 * Describes when a payment runs: a schedule type that defaults to "not_set", first, next and last
 * dates kept as raw text, and a frequency. It can be serialized with its owning request, and it is
 * compared and hashed by value over all five properties.
 */
package au.com.valrevan.repository.payment.model

import java.io.Serializable

/**
 * All properties are mutable, and a request and its copies can share one instance, so a change
 * made through one is seen by all of them.
 */
class PaymentSchedule : Serializable {
    var scheduleType: String? = "not_set"
    var nextPaymentDate: String? = null
    var lastPaymentDate: String? = null
    var frequency: String? = null
    var firstPaymentDate: String? = null

    /**
     * Two schedules are equal only when all five properties match under null-safe ==. Dates are
     * compared as text, so the same day written in two formats does not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSchedule) return false

        if (scheduleType != other.scheduleType) return false
        if (nextPaymentDate != other.nextPaymentDate) return false
        if (lastPaymentDate != other.lastPaymentDate) return false
        if (frequency != other.frequency) return false
        if (firstPaymentDate != other.firstPaymentDate) return false

        return true
    }

    /**
     * Seeds with the scheduleType hash, with null giving 0, then folds each remaining property as
     * 31 * result + hash. For example, seeds 0 and 3 give 3.
     */
    override fun hashCode(): Int {
        var result = scheduleType?.hashCode() ?: 0
        result = 31 * result + (nextPaymentDate?.hashCode() ?: 0)
        result = 31 * result + (lastPaymentDate?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (firstPaymentDate?.hashCode() ?: 0)
        return result
    }
}
