/*
 * Wraps the JSON "list" array as payment templates; if the field is missing, the list stays empty.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentTemplateListDto(
        @SerializedName("list") var paymentTemplateDtoList: ArrayList<PaymentTemplateDto> = ArrayList()
) : Serializable
