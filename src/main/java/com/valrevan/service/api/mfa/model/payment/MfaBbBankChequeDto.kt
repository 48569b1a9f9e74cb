/*
 * Reads bank-cheque payment details from the request's initiation: delivery, processing date, the
 * transaction list, their total and a single-creditor check. Every accessor goes through the
 * private initiation property, so each one yields null, zero or false when the request, its data
 * or its initiation is missing.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbBankChequeInitiation
import com.valrevan.service.api.payment.model.BbBankChequeRequestPayloadDto
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import com.valrevan.service.api.payment.model.BbTransactionInfo
import com.valrevan.service.api.payment.model.Delivery
import java.math.BigDecimal

class MfaBbBankChequeDto : MfaBbPaymentBaseDto<BbBankChequeRequestPayloadDto, BbPaymentRequestResponseDto>(), HistoryContainer {
    private val initiation: BbBankChequeInitiation?
        get() = request?.data?.initiation

    fun getDelivery(): Delivery? {
        return initiation?.supplementaryData?.delivery
    }

    fun getProcessingDate(): String? {
        return initiation?.supplementaryData?.processingDate
    }

    /**
     * Adds up the instructed amounts and skips null ones, so amounts of 10.50 and null give 10.50.
     * It returns ZERO when there are no transactions.
     */
    fun getTotalAmount(): BigDecimal {
        var totalAmount = BigDecimal.ZERO
        return getTransactionInfo()?.forEach {
            it.instructedAmount?.amount?.let { amount ->
                totalAmount = totalAmount.add(amount)
            }
        }.let {
            return totalAmount
        }
    }

    fun getTransactionInfo(): List<BbTransactionInfo>? {
        return initiation?.transactionInfo
    }

    /**
     * Returns false for a null list as well as for zero or several entries.
     */
    fun isSingleCreditor(): Boolean {
        return getTransactionInfo()?.size == 1
    }

}
