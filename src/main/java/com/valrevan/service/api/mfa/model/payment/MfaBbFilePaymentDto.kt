/*
 * Derives display values from a file-payment request: creditor and debtor account numbers and
 * names, the file reference, a privacy flag and the control sum. Each party lookup first selects a
 * list by payment method. Direct debit uses creditor and directDebitTxInf. Credit transfer uses
 * cdtTrfTxInf and debtor. A missing request, field or method gives null rather than an exception.
 * Private requests hide creditor details and names.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbFilePaymentCreditor
import com.valrevan.service.api.payment.model.BbFilePaymentDebtor
import com.valrevan.service.api.payment.model.BbKnownFilePaymentMethod
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import com.valrevan.service.api.payment.model.BbFilePaymentRequestDto
import java.math.BigDecimal

class MfaBbFilePaymentDto : MfaBbPaymentBaseDto<BbFilePaymentRequestDto, BbPaymentRequestResponseDto>(), HistoryContainer {

    fun getConsentId() = request?.consentId

    fun getCreditorDetails(): String? {

        // The privacy check runs before any lookup, so a private request yields null even when
        // creditor data is present.
        if (request?.initiation?.supplementaryData?.isPrivate == true) return null

        with(request?.initiation?.paymentInfo) {

            // This when has no else branch, so adding a payment method value forces a new branch
            // here and in the other lookups.
            return when (this?.paymentMethod) {

                BbKnownFilePaymentMethod.DIRECT_DEBIT -> request?.initiation?.paymentInfo?.creditor
                BbKnownFilePaymentMethod.CREDIT_TRANSFER -> request?.initiation?.paymentInfo?.cdtTrfTxInf

                null -> null

            }?.firstOrNull()?.creditorAccount?.formattedBsbAccountNumber
        }
    }

    fun getCreditorName(
        toUpperCase: Boolean = false
    ): String? {

        if (request?.initiation?.supplementaryData?.isPrivate == true) return null

        with(request?.initiation?.paymentInfo) {

            var creditorName: String?

            val creditor: List<BbFilePaymentCreditor>? = when (this?.paymentMethod) {

                BbKnownFilePaymentMethod.DIRECT_DEBIT -> request?.initiation?.paymentInfo?.creditor
                BbKnownFilePaymentMethod.CREDIT_TRANSFER -> request?.initiation?.paymentInfo?.cdtTrfTxInf

                null -> null
            }

            // With zero or one creditor, the first entry's name is used, and an empty list gives
            // null. With two or more, a label replaces the name; for example, three creditors give
            // "Multiple accounts" when toUpperCase is true.
            creditorName = if ((creditor?.size ?: 0) <= 1) {
                creditor?.firstOrNull()?.creditorAccount?.name
            } else {
                if(toUpperCase) "Multiple accounts" else "multiple accounts"
            }

            return creditorName
        }
    }

    fun getDebtorDetails(): String? {

        with(request?.initiation?.paymentInfo) {

            val debtor: List<BbFilePaymentDebtor>? = when (this?.paymentMethod) {

                BbKnownFilePaymentMethod.DIRECT_DEBIT -> request?.initiation?.paymentInfo?.directDebitTxInf
                BbKnownFilePaymentMethod.CREDIT_TRANSFER -> request?.initiation?.paymentInfo?.debtor
                null -> null
            }

            // Only the first debtor entry is read, even if the list holds several.
            return debtor?.firstOrNull()?.debtorAccount?.formattedBsbAccountNumber

        }
    }

    fun getDebtorName(
        toUpperCase: Boolean = false
    ): String? {

        with(request?.initiation?.paymentInfo) {

            val debtor: List<BbFilePaymentDebtor>? = when (this?.paymentMethod) {

                BbKnownFilePaymentMethod.DIRECT_DEBIT -> request?.initiation?.paymentInfo?.directDebitTxInf
                BbKnownFilePaymentMethod.CREDIT_TRANSFER -> request?.initiation?.paymentInfo?.debtor
                null -> null
            }

            // Debtors are not counted. Instead, a stored first-debtor name matching "multiple
            // accounts" in any case is normalised to the casing that toUpperCase picks.
            // toUpperCase capitalises only the first letter. Any other name is returned as stored.
            return if (debtor?.firstOrNull()?.debtorAccount?.name?.lowercase() == "multiple accounts") {
                if(toUpperCase) "Multiple accounts" else "multiple accounts"
            } else {
                debtor?.firstOrNull()?.debtorAccount?.name
            }

        }
    }

    fun getFileName(): String? {
        return request?.initiation?.fileReference
    }

    fun isPrivate(): Boolean {
        // A missing flag counts as not private.
        return request?.initiation?.supplementaryData?.isPrivate  == true
    }

    fun requestedAmount(): BigDecimal? {
        return request?.initiation?.controlSum
    }

}
