package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.model.ChannelResponseAndMetadataWrapperDto

/**
 * Describes the wrapper object for the Payment response API.
 */
class PaymentResponseWrapperDto(
    @SerializedName("warning")
    val warnings: List<PaymentResponseWarningDto>? = null
) : ChannelResponseAndMetadataWrapperDto<PaymentRequestDto, PaymentResponseMetaDataDto>()
