/*
 * One history entry: the JSON asAtDate string becomes dataString and totalBalance becomes
 * balanceDto.
 */
package com.valrevan.service.api.wealth.model.balancehistory

import com.google.gson.annotations.SerializedName

data class BalanceMonthDto(
    @SerializedName("asAtDate") val dataString: String?,
    @SerializedName("totalBalance") val balanceDto: BalanceDto?
)
