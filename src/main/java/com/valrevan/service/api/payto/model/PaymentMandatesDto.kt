/*
 * List of payment mandates, read from the "payment_mandates" key.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PaymentMandatesDto(
        @SerializedName("payment_mandates")
        val paymentMandates: List<PaymentMandateDto>
)
