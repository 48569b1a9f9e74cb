/*
 * Converts a direct debit detail into the API request model and defines the direct debit and
 * payment type string constants.
 */
package au.com.valrevan.repository.accounts.model

import com.valrevan.service.api.account.model.DirectDebitRequestDetails

/**
 * Only BSB, name and number are set in the request, and accountBsb becomes accountBSB.
 */
fun DirectDebitDetail.transformToRequest() = DirectDebitRequestDetails(
        accountBSB = accountBsb,
        accountName = accountName,
        accountNumber = accountNumber
)

const val DIRECT_DEBIT_TYPE_REPAYMENT = "repayment"

const val DIRECT_DEBIT_TYPE_FEES = "fee"

const val PAYMENT_TYPE_PRINCIPAL_AND_INTEREST = "principal_and_interest"

const val PAYMENT_TYPE_INTEREST_ONLY = "interest_only"

const val PAYMENT_TYPE_HIERARCHY = "payment_hierarchy"
