/*
 * Top-level request body that nests the request data under the JSON key "data".
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbGroupPaymentRequestPayloadDto(
    @SerializedName("data")
    var data: BbGroupPaymentRequestDataDto? = null
) : Serializable
