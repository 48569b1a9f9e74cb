/*
 * Gson wrapper around the interest_balances array of InterestBalanceDto entries; the list defaults
 * to empty.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class InterestBalanceDtoListWrapper(
        @SerializedName("interest_balances") var interestBalances: List<InterestBalanceDto> = emptyList()) : Dto()
