/*
 * Top-level request body: Gson produces an object whose data key holds a
 * BbIttPaymentRequestDataDto.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbIttPaymentRequestPayloadDto(
    @SerializedName("data")
    var data: BbIttPaymentRequestDataDto? = null
):
    Serializable
