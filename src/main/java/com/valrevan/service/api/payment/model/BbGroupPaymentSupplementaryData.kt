/*
 * Carries a privacy flag and a processing date held as an unparsed String, with no format check
 * here.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbGroupPaymentSupplementaryData(
    @SerializedName("is_private")
    var isPrivate: Boolean? = null,
    @SerializedName("processing_date")
    var processingDate: String? = null
) : Serializable
