/*
 * Gson-mapped body listing accounts, each with its eligibility, under the eligible_accounts key.
 */
package com.valrevan.service.api.offset.model

import com.google.gson.annotations.SerializedName

data class EligibleAccountsDto(
    @SerializedName("eligible_accounts")
    val eligibleAccounts: List<EligibleAccountDto>,
)
