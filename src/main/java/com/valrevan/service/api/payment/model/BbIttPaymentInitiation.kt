/*
 * Describes one payment initiation: a list of transaction entries plus a shared currency, purpose
 * and supplementary data, nested under BbIttPaymentRequestDataDto in the request body.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * numberOfTransactions is set on its own, and nothing here derives it from the size of
 * transactionInfo.
 */
data class BbIttPaymentInitiation(
    @SerializedName("number_of_transactions")
    var numberOfTransactions: Int? = null,

    @SerializedName("cdt_trf_tx_inf")
    var transactionInfo: List<BbIttPaymentTransactionInfo>? = null,

    @SerializedName("currency_of_transfer")
    var currencyOfTransfer: String? = null,

    @SerializedName("purpose")
    var purpose: String? = null,

    @SerializedName("supplementary_data")
    var supplementaryData: BbIttPaymentSupplementaryData? = null
):
    Serializable
