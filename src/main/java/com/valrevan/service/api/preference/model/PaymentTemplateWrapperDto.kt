/*
 * Wraps a PaymentTemplateListDto, and keeps the base check, so any non-null list object counts as
 * valid.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.valrevan.service.api.payment.model.PaymentTemplateListDto

@Keep
class PaymentTemplateWrapperDto(
        paymentTemplateListDto: PaymentTemplateListDto = PaymentTemplateListDto()
) : MicroDto<PaymentTemplateListDto>(paymentTemplateListDto)
