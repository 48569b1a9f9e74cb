/*
 * Holds a payment initiation's list of transaction entries and its supplementary data, mapped to
 * snake_case JSON keys by Gson.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbGroupPaymentInitiation(
    @SerializedName("cdt_trf_tx_inf")
    var transactionInfo: List<BbGroupPaymentTransactionInfo>? = null,
    @SerializedName("supplementary_data")
    var supplementaryData: BbGroupPaymentSupplementaryData? = null
) : Serializable
