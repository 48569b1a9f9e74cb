/*
 * Top-level Dtt payment payload: data, then initiation, matching the close-account nesting.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbDttPaymentRequestPayloadDto(
    @SerializedName("data")
    var data: BbDttPaymentRequestDataDto? = null
) : Serializable
