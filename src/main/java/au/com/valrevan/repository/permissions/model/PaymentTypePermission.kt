/*
 * Three flags saying which kinds of payment are allowed.
 */
package au.com.valrevan.repository.permissions.model

data class PaymentTypePermission(
        val canTransferFunds: Boolean,
        val canBpay: Boolean,
        val canPayId: Boolean
)
