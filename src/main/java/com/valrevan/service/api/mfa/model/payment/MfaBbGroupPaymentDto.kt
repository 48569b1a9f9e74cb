/*
 * Summarises a group payment request: the first creditor's account and name, the sum of instructed
 * amounts, and whether exactly one transaction exists. The string accessors return an empty string
 * instead of null when data is missing.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbGroupPaymentRequestPayloadDto
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import java.math.BigDecimal

class MfaBbGroupPaymentDto : MfaBbPaymentBaseDto<BbGroupPaymentRequestPayloadDto, BbPaymentRequestResponseDto>(), HistoryContainer {

    fun getFirstCreditorBsbAcctNo(): String = request?.data?.initiation?.transactionInfo?.firstOrNull()?.creditorAccount?.formattedBsbAccountNumber ?: ""

    fun getFirstCreditorName(): String = request?.data?.initiation?.transactionInfo?.firstOrNull()?.creditorAccount?.name ?: ""

    fun getTotalAmount(): BigDecimal {
        var result = BigDecimal.ZERO
        // Null amounts are skipped, and a missing or empty list gives zero; for example, 10.50,
        // null and 4.50 sum to 15.00.
        request?.data?.initiation?.transactionInfo?.forEach {
            it.instructedAmount?.amount?.let {amount->
                result = result.add(amount)
            }
        }
        return result
    }

    /**
     * A missing transaction list gives false.
     */
    fun isPaymentWithOnlyOneCreditor(): Boolean = request?.data?.initiation?.transactionInfo?.size == 1
}
