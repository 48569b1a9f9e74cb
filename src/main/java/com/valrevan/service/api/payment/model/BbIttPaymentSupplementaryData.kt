/*
 * Extra initiation flags and text carried beside the main fields. processingDate stays a raw
 * String, so Gson does no date parsing or formatting.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbIttPaymentSupplementaryData(
    @SerializedName("is_private")
    var isPrivate: Boolean? = null,

    @SerializedName("currency_of_transfer_description")
    var currencyOfTransferDescription: String? = null,

    @SerializedName("processing_date")
    var processingDate: String? = null
):
    Serializable
