/*
 * Middle layer of the summary response, carrying the "account_summary" object.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class AccountSummaryDataDto(
    @SerializedName("account_summary")
    val accountSummary: AccountSummaryDto? = null
)
