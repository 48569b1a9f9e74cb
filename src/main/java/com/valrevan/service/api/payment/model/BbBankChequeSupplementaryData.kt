/*
 * Extra cheque settings: a processing date held as a raw string, plus delivery details.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBankChequeSupplementaryData(
    @SerializedName("processing_date")
    var processingDate: String? = null,

    @SerializedName("delivery")
    var delivery: Delivery? = null
) : Serializable
