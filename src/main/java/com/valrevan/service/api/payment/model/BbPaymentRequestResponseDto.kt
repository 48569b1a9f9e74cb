/*
 * Gson-mapped payment request response with an optional initiation payload and status string, each
 * null when absent.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbPaymentRequestResponseDto(
    @SerializedName("initiation") var initiation: InitiationDto? = null,
    @SerializedName("status") var status: String? = null
) : Serializable
