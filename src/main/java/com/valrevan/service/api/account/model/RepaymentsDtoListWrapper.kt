/*
 * Wraps the "repayments" JSON array; an absent key leaves the default empty list.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class RepaymentsDtoListWrapper(
    @SerializedName("repayments")
    val repayments: List<RepaymentsDto> = emptyList()
) : Dto()
