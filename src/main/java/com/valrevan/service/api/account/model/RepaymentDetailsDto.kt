/*
 * Describes one account's repayment details as Gson reads them from JSON: each @SerializedName key
 * maps a snake_case field onto a property. Dates and codes stay raw strings, and money values nest
 * as AmountDto objects beside a list of direct debit entries.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor. A key missing
 * from the JSON leaves its property null, so callers must null-check each one.
 */
data class RepaymentDetailsDto(
    @SerializedName("repayment_type")
    val repaymentType: String? = null,
    @SerializedName("expiry_date")
    val repaymentExpiryDate: String? = null,
    @SerializedName("repayment_frequency")
    val repaymentFrequency: String? = null,
    @SerializedName("repayment_due_date")
    val repaymentDueDate: String? = null,
    @SerializedName("closing_balance")
    val closingBalanceAmount: AmountDto? = null,
    @SerializedName("repayment_amount")
    val repaymentAmount: AmountDto? = null,
    @SerializedName("repayments_made")
    val repaymentsMadeAmount: AmountDto? = null,
    @SerializedName("overdue_amount")
    val overDueAmount: AmountDto? = null,
    @SerializedName("overlimit_amount")
    val overLimitAmount: AmountDto? = null,
    @SerializedName("pending_amount")
    val pendingAmount: AmountDto? = null,
    @SerializedName("interest_free_repayment_amount")
    val interestFreeRepaymentAmount: AmountDto? = null,
    @SerializedName("grace_amount")
    val graceAmount: AmountDto? = null,
    @SerializedName("minimum_payment")
    val minimumPayment: AmountDto? = null,
    @SerializedName("direct_debit_details")
    val directDebitDetails: List<DirectDebitDetailDto>? = null
)
