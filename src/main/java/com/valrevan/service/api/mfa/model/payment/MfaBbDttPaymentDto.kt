/*
 * Reads DTT payment details from the initiation inside the inherited request's data. The
 * processing date comes from supplementary data, and the amount and creditor name come only from
 * the first transaction.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbDttPaymentRequestPayloadDto
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import java.math.BigDecimal

class MfaBbDttPaymentDto : MfaBbPaymentBaseDto<BbDttPaymentRequestPayloadDto, BbPaymentRequestResponseDto>(), HistoryContainer {
    private val initiation
        get() = this.request?.data?.initiation

    val processingDate: String?
        get() = initiation?.supplementaryData?.processingDate

    /**
     * Null when there are no transactions. Otherwise either part of the pair can still be null on
     * its own.
     */
    val paymentAmountAndCreditorName: Pair<BigDecimal?, String?>?
        get() = request?.data?.initiation?.transactionInfo?.firstOrNull()?.let {
            Pair(it.instructedAmount?.amount, it.creditorAccount?.name)
        }
}
