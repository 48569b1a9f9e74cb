/*
 * Outermost summary response, extending the shared Dto base, whose "data" key holds the nested
 * summary.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class AccountSummariesDto(
    @SerializedName("data")
    val data: AccountSummaryDataDto? = null
) : Dto()
