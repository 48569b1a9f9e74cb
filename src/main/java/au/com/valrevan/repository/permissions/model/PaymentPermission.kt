/*
 * Links an account to the payment rules that apply to it. Two instances are equal when both
 * accountId and rules match, so each rule's own equals decides the result.
 */
package au.com.valrevan.repository.permissions.model

import java.io.Serializable

class PaymentPermission : Serializable {

    var accountId: String? = null

    var rules: List<PaymentRule> = emptyList()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentPermission) return false

        if (accountId != other.accountId) return false
        if (rules != other.rules) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + rules.hashCode()
        return result
    }
}
