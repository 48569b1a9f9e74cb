/*
 * Middle layer of the request body, which maps the JSON key initiation to one
 * BbIttPaymentInitiation.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbIttPaymentRequestDataDto(
    @SerializedName("initiation")
    var initiation: BbIttPaymentInitiation? = null
):
    Serializable
