package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defines the warning object on the Payment response API.
 */
class PaymentResponseWarningDto(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("message")
    val message: String? = null
) : Serializable
