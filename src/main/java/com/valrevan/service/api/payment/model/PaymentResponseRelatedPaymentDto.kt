package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Describes the related payment object on the Payment response API.
 */
class PaymentResponseRelatedPaymentDto(
    @SerializedName("createdTime")
    val createdTime: String? = null,

    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("id")
    val id: String? = null
)
