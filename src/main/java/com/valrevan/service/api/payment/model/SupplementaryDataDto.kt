/*
 * Serializable extra payment details from snake_case JSON: creator and reference ids, dates kept
 * as raw strings, and a payment type that marks recurring payments.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SupplementaryDataDto(
    @SerializedName("creator_mac_id")
    var creatorMacId: String? = null,
    @SerializedName("reference_id")
    var referenceId: String? = null,
    @SerializedName("processing_date")
    var processingDate: String? = null,
    @SerializedName("next_scheduled_payment_date")
    var nextScheduledPaymentDate: String? = null,
    @SerializedName("payment_type")
    var paymentType: KnownPaymentType? = null
) : Serializable {

    /**
     * True only for the external, internal and BPAY recurring types; a null or any other
     * paymentType gives false.
     */
    val isRecurringPayment: Boolean
        get() = listOf(
            KnownPaymentType.EXTERNAL_RECURRING,
            KnownPaymentType.INTERNAL_RECURRING,
            KnownPaymentType.BPAY_RECURRING
        ).contains(paymentType)
}
