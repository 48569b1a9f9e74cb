/*
 * One account's summary as mapped by Gson. Holders and loan details are var, so they can be
 * reassigned after parsing.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class AccountSummaryDto(
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("account_holders")
    var accountHolders: List<AccountHoldersDto>? = emptyList(),
    @SerializedName("loan_details")
    var loanDetails: LoanDetails? = null
)
