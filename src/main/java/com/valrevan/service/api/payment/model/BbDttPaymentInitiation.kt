/*
 * Gson model of a payment initiation: JSON cdt_trf_tx_inf maps to transactionInfo, alongside
 * currency, purpose and supplementary data; every field is nullable and defaults to null.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbDttPaymentInitiation(
    @SerializedName("cdt_trf_tx_inf")
    var transactionInfo: List<BbDttPaymentTransactionInfo>? = null,
    @SerializedName("currency_of_transfer")
    var currencyOfTransfer: String? = null,
    @SerializedName("purpose")
    var purpose: String? = null,
    @SerializedName("supplementary_data")
    var supplementaryData: BbDttPaymentSupplementaryData? = null
) : Serializable
