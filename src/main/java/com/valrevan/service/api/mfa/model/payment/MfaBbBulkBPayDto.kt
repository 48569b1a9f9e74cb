/*
 * Builds display values for a bulk BPAY request read from the inherited request: the control sum,
 * consent id, file reference, privacy flag, and name-and-account pairs for creditors and debtors.
 * Each getter re-reads the request every time and caches nothing. For both parties, the payment
 * method decides which list is read, and direct debit and credit transfer swap the lists. A
 * missing list gives an empty name, more than one entry gives a "Multiple" label, and otherwise
 * the first entry's name and formatted account are used.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbBulkBPayCreditor
import com.valrevan.service.api.payment.model.BbBulkBPayDebtor
import com.valrevan.service.api.payment.model.BbBulkBPayRequestDto
import com.valrevan.service.api.payment.model.BbKnownBulkBPayPaymentMethod
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import java.math.BigDecimal

class MfaBbBulkBPayDto : MfaBbPaymentBaseDto<BbBulkBPayRequestDto, BbPaymentRequestResponseDto>(), HistoryContainer {
    fun requestedAmount(): BigDecimal? {
        return request?.initiation?.controlSum
    }

    val consentId: String?
        get() = request?.consentId

    /**
     * A private request returns ("Private", null) before any creditor list is read.
     */
    val creditorNameAndDetails: Pair<String?, String?>
        get() = if (isPrivate) Pair("Private", null)
        else {
            val creditors: List<BbBulkBPayCreditor>? = when (request?.initiation?.paymentInfo?.paymentMethod) {
                BbKnownBulkBPayPaymentMethod.DIRECT_DEBIT -> request?.initiation?.paymentInfo?.creditor
                BbKnownBulkBPayPaymentMethod.CREDIT_TRANSFER -> request?.initiation?.paymentInfo?.cdtTrfTxInf
                else -> null
            }
            // The list is null when the payment method is not one of the two known values. An
            // empty list is not null and falls to the last branch: firstOrNull is null, so the
            // result is ("", null).
            if (creditors == null) {
                Pair("", null)
            } else if (creditors.count() > 1) {
                Pair("Multiple Billers", null)
            } else Pair(creditors.firstOrNull()?.creditorAccount?.name ?: "",
                    creditors.firstOrNull()?.creditorAccount?.formattedBsbAccountNumber)
        }

    /**
     * The debtor pair is not hidden by isPrivate, unlike the creditor pair.
     */
    val debtorNameAndDetails: Pair<String?, String?>
        get() {
            val debtors: List<BbBulkBPayDebtor>? = when (request?.initiation?.paymentInfo?.paymentMethod) {
                BbKnownBulkBPayPaymentMethod.DIRECT_DEBIT -> request?.initiation?.paymentInfo?.directDebitTxInf
                BbKnownBulkBPayPaymentMethod.CREDIT_TRANSFER -> request?.initiation?.paymentInfo?.debtor
                else -> null
            }
            return if (debtors == null) {
                Pair("", null)
            } else if (debtors.count() > 1) {
                Pair("Multiple Accounts", null)
            } else Pair(debtors.firstOrNull()?.debtorAccount?.name ?: "",
                    debtors.firstOrNull()?.debtorAccount?.formattedBsbAccountNumber)
        }

    val fileName: String?
        get() = request?.initiation?.fileReference

    /**
     * A null request, initiation, supplementary data or flag counts as not private.
     */
    val isPrivate: Boolean
        get() = request?.initiation?.supplementaryData?.isPrivate == true
}
