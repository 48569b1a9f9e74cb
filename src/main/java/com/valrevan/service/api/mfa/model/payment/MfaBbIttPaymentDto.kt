/*
 * Builds display values for an international payment that awaits approval, working from the
 * request payload held by the base class. Every getter walks from the request to its data, then
 * the initiation, then the first transaction info entry, so nothing is cached and each access
 * recomputes the value. A missing link at any step gives null or an empty string instead of an
 * error. payeeDetails turns these values into labelled rows and adds some rows only for certain
 * currencies.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbIttCdtTrfCreditor
import com.valrevan.service.api.payment.model.BbIttCdtTrfCreditorAgent
import com.valrevan.service.api.payment.model.BbIttPaymentInitiation
import com.valrevan.service.api.payment.model.BbIttPaymentRequestPayloadDto
import com.valrevan.service.api.payment.model.BbIttPaymentTransactionInfo
import com.valrevan.service.api.payment.model.BbPaymentAccount
import com.valrevan.service.api.payment.model.BbPaymentAmount
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import com.valrevan.service.api.payment.model.PostalAddress
import java.util.Locale

class MfaBbIttPaymentDto : MfaBbPaymentBaseDto<BbIttPaymentRequestPayloadDto, BbPaymentRequestResponseDto>(), HistoryContainer {
    /**
     * Only the first transaction info entry is read. An empty or null list yields null, and then
     * every creditor-based value below falls back to its default.
     */
    val transaction: BbIttPaymentTransactionInfo?
        get() = //Take the first one
            initiation?.transactionInfo?.firstOrNull()

    val creditor: BbIttCdtTrfCreditor?
        get() = transaction?.creditor

    val creditorAgent: BbIttCdtTrfCreditorAgent?
        get() = transaction?.creditorAgent

    val creditorAccount: BbPaymentAccount?
        get() = transaction?.creditorAccount

    val instructedAmount: BbPaymentAmount?
        get() = transaction?.instructedAmount


    // List of description/value pairs to display
    val payeeDetails: List<Pair<String, String>>
        get() {
            // The order of adds is the display order: name, address, optional phone, SWIFT/BIC,
            // account number, optional clearing code, bank name, bank address, optional branch
            // number. Six rows are added even when all data is missing, each then with an empty
            // value.
            val list = mutableListOf<Pair<String, String>>()
            val payeeName = creditor?.name ?: ""
            list.add(Pair(PAYEE_NAME, payeeName))

            val payeeAddress = postalAddress?.fullAddress.orEmpty()
            list.add(Pair(PAYEE_ADDRESS, payeeAddress))

            // Shows phone number for CNY & CNH otherwise does nothing
            val currencyAlpha = initiation?.currencyOfTransfer?.uppercase(Locale.getDefault())
            // The currency is upper-cased first, so "cny" also matches. A null currency matches
            // neither entry and adds no phone row.
            if (currencyAlpha in setOf("CNY", "CNH")) {
                val phoneNumber = creditor?.contactDetails?.mobileNumber ?: ""
                list.add(Pair(PAYEE_PHONE_NUMBER, phoneNumber))
            }

            val swiftCode = creditorAgent?.identification ?: ""
            list.add(Pair(SWIFT_BIC_CODE, swiftCode))

            val creditorAccountIban = creditorAccount?.identification ?: ""
            list.add(Pair(ACCOUNT_NUMBER, creditorAccountIban))

            // IFSC/CNAPS etc don't always exist, both parts of key must exist.
            val creditorAgentCnaps = creditorAgent?.secondaryIdentification
            // The label for the secondary identification depends on the currency. For example, INR
            // with a value adds an "IFSC" row, AUD and USD share the correspondent bank label, and
            // EUR adds nothing even when the value is set.
            if (creditorAgentCnaps != null) {
                val submitKey = when (currencyAlpha) {
                    "CNY" -> CNAPS_CODE
                    "CNH" -> CNAPS_CODE
                    "INR" -> IFSC
                    "AUD" -> CORRESPONDENT_BANK_SWIFT_NAME
                    "USD" -> CORRESPONDENT_BANK_SWIFT_NAME
                    else -> null
                }
                if (submitKey != null) {
                    list.add(Pair(submitKey, creditorAgentCnaps))
                }
            }

            // Payee bank name
            val creditorAgentName = creditorAgent?.name?:""
            list.add(Pair(PAYEE_BANK_NAME, creditorAgentName))

            val creditorAgentAddress = agentPostalAddress?.fullAddress.orEmpty()
            list.add(Pair(PAYEE_BANK_ADDRESS, creditorAgentAddress))

            // Only add the branch number when it is present and not blank.
            creditorAccount?.secondaryIdentification?.let {
                if (!it.isBlank()) {
                    list.add(Pair(BRANCH_NUMBER, it))
                }
            }


            return list
        }

    /**
     * This is the same value as the first payeeDetails row, here as a plain string.
     */
    val creditorName: String
        get() = creditor?.name ?: ""


    private val postalAddress: PostalAddress?
        get() = creditor?.postalAddress

    private val agentPostalAddress: PostalAddress?
        get() = creditorAgent?.postalAddress


    /**
     * Every getter in this class resolves through this path. request and data come from the base
     * class hierarchy.
     */
    private val initiation: BbIttPaymentInitiation?
        get() = request?.data?.initiation

    val reasonForPayment: String
        get() = initiation?.purpose ?: ""


    /**
     * With currency "USD" and description "US Dollar" this gives "USD - US Dollar". When both are
     * missing it still returns " - ".
     */
    val currencyOfTransfer: String
        get() = currencyAcronym + " - " + currencyDescription


    private val currencyAcronym: String
        get() = initiation?.currencyOfTransfer ?: ""


    private val currencyDescription: String
        get() = initiation?.supplementaryData?.currencyOfTransferDescription ?: ""


    /**
     * This value stays nullable, unlike the other strings here, and passes the supplementary value
     * through unchanged.
     */
    val processingDate: String?
        get() = initiation?.supplementaryData?.processingDate


    val creditorBsbAcctNo: String
        get() = creditorAccount?.formattedBsbAccountNumber ?: ""


    /**
     * These labels are both the displayed text and the first half of each payeeDetails pair, so
     * editing one changes what is shown.
     */
    companion object {

        const val PAYEE_NAME = "Payee name"
        const val PAYEE_ADDRESS = "Payee address"
        const val PAYEE_PHONE_NUMBER = "Payee phone number"
        const val SWIFT_BIC_CODE = "SWIFT/BIC Code"
        const val ACCOUNT_NUMBER = "Account number"
        const val CORRESPONDENT_BANK_SWIFT_NAME = "Correspondent Bank/Swift Name"
        const val CNAPS_CODE = "CNAPS code"
        const val IFSC = "IFSC"
        const val PAYEE_BANK_NAME = "Payee bank name"
        const val PAYEE_BANK_ADDRESS = "Payee bank address"
        const val BRANCH_NUMBER = "Branch or Sort code/ABA routing/Transit no"

    }
}
