/*
 * Mutable, Serializable cheque-payment initiation body; cdt_trf_tx_inf holds the transaction list
 * and supplementary_data carries processing date and delivery.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBankChequeInitiation(
    @SerializedName("cdt_trf_tx_inf")
    var transactionInfo: List<BbTransactionInfo>? = null,

    @SerializedName("currency_of_transfer")
    var currencyOfTransfer: String? = null,

    @SerializedName("purpose")
    var purpose: String? = null,

    @SerializedName("supplementary_data")
    var supplementaryData: BbBankChequeSupplementaryData? = null
) : Serializable
