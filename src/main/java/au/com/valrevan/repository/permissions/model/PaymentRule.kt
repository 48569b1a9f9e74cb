/*
 * Describes one payment rule: optional schedule types, target account ids and a reason, plus a
 * payment type and a permission. The last two are "not_set" until they are assigned.
 */
package au.com.valrevan.repository.permissions.model

import java.io.Serializable

class PaymentRule : Serializable {

    /**
     * Marker annotation with no members, applied to both the permission field and its getter.
     */
    annotation class Permission

    var scheduleType: List<String>? = null

    var toAccountId: List<String>? = null

    var reason: String? = null

    var paymentType: String = "not_set"

    @Permission
    @get:Permission
    var permission: String = "not_set"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentRule) return false

        if (scheduleType != other.scheduleType) return false
        if (toAccountId != other.toAccountId) return false
        if (reason != other.reason) return false
        if (paymentType != other.paymentType) return false
        if (permission != other.permission) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines all five fields that equals compares, multiplying by 31 at each step, and
        // counts a null list or a null reason as 0.
        var result = scheduleType?.hashCode() ?: 0
        result = 31 * result + (toAccountId?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + permission.hashCode()
        return result
    }
}
