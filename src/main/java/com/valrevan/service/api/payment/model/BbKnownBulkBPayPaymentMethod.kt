/*
 * Gson reads and writes these two methods as the strings DD and TRF.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

enum class BbKnownBulkBPayPaymentMethod {
    @SerializedName("DD")
    DIRECT_DEBIT,

    @SerializedName("TRF")
    CREDIT_TRANSFER
}
