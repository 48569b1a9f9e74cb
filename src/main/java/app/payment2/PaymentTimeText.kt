package app.payment2

import java.io.Serializable

/**
 * Serializable holder of display strings for a payment's timing, plus whether the payment is
 * immediate.
 */
data class PaymentTimeText(
    val frequency: String?,
    val paying: String?,
    val until: String?,
    val arriving: String?,
    val receiptDate: String?,
    val timeZone: String?,
    val isImmediatePayment: Boolean,
) : Serializable
