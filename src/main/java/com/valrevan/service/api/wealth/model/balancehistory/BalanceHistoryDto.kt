/*
 * Holds the balance history as a HashMap of String keys to month entries; it stays null when
 * allBalances is absent.
 */
package com.valrevan.service.api.wealth.model.balancehistory

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import java.util.HashMap

data class BalanceHistoryDto(
    @SerializedName("allBalances") val allBalances: HashMap<String, BalanceMonthDto>?
) : Dto()
