/*
 * Holds an account's balance figures, each a BalanceDto read by Gson under a snake_case JSON key;
 * the extension functions in AccountPositionDtoKt turn them into signed BigDecimal amounts.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * resourceId is the only property that is non-null and has no default, so every direct
 * construction must supply it; lastTimeReceived maps to the last_received_time key.
 */
data class AccountPositionDto(
    @SerializedName(value = "last_received_time")
    var lastTimeReceived: String? = null,
    @SerializedName(value = "resource_id")
    var resourceId: String,
    @SerializedName(value = "available_funds")
    var availableFunds: BalanceDto? = null,
    @SerializedName(value = "available_balance")
    var availableBalance: BalanceDto? = null,
    @SerializedName(value = "available_redraw")
    var availableRedraw: BalanceDto? = null,
    @SerializedName(value = "balance")
    var balance: BalanceDto? = null,
    @SerializedName(value = "limit")
    var limit: BalanceDto? = null,
    @SerializedName(value = "uncleared_funds")
    var unclearedFunds: BalanceDto? = null,
    @SerializedName(value = "balance_without_cash")
    var balanceWithoutCash: BalanceDto? = null,
    @SerializedName(value = "available_cash_balance")
    var availableCashBalance: BalanceDto? = null
) : Dto()
