/*
 * Supplementary payment data; processing_date is kept as a raw string and is not parsed here.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbDttPaymentSupplementaryData(
    @SerializedName("processing_date")
    var processingDate: String? = null
) : Serializable
