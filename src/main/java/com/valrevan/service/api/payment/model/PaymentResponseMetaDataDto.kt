package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.model.MetadataDto

/**
 * Defines the meta-data object on the Payment response API.
 */
class PaymentResponseMetaDataDto(
    @SerializedName("relatedPayments")
    val relatedPayments: List<PaymentResponseRelatedPaymentDto>? = null
) : MetadataDto()
