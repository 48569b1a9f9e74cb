/*
 * Gson maps these file payment methods to the strings DD and TRF.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

enum class BbKnownFilePaymentMethod {
    @SerializedName("DD")
    DIRECT_DEBIT,

    @SerializedName("TRF")
    CREDIT_TRANSFER
}
