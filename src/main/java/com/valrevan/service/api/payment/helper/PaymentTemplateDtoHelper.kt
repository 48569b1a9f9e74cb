/*
 * Extension predicates classify a PaymentTemplateDto by matching its payment, product and schedule
 * fields against fixed strings.
 */
package com.valrevan.service.api.payment.helper

import com.valrevan.service.api.payment.model.PaymentTemplateDto

fun PaymentTemplateDto.isEftRequired(): Boolean {
    return payeeRequiresEftFromCmaAccount && fromProductType == "cash"
}

fun PaymentTemplateDto.isInternalTransfer(): Boolean = paymentType == "internal_transfer"

fun PaymentTemplateDto.isPayIdPayment(): Boolean = recipient?.toPayee?.paymentType == "npp"

fun PaymentTemplateDto?.isScheduled(): Boolean {
    if (this == null) return false

    // A null template or a missing schedule counts as immediate, giving false.
    val scheduleType = scheduleDto?.scheduleType ?: "immediate"

    return scheduleType != "immediate"
}
