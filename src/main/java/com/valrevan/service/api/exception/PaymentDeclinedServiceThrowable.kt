/*
 * Payment-declined error fixed to HTTP 403, with no error type or url.
 */
package com.valrevan.service.api.exception

class PaymentDeclinedServiceThrowable : MacServiceThrowable(
    403,
    null,
    null,
    MESSAGE
) {
    companion object {
        private const val MESSAGE = "Payment declined"
    }
}
