/*
 * Wraps a Dtt payment initiation under the JSON key initiation, null when omitted.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbDttPaymentRequestDataDto(
    @SerializedName("initiation")
    var initiation: BbDttPaymentInitiation? = null
) : Serializable
