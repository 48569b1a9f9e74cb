/*
 * Pairs a currency with an amount read from the JSON key value; AutoRandomize attaches a from/to
 * range to that amount.
 */
package com.valrevan.service.api.wealth.model.balancehistory

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mock.randomise.AutoRandomize
import java.math.BigDecimal

data class BalanceDto(
    @SerializedName("currency") val currency: String?,
    @SerializedName("value") @AutoRandomize(from = -60660000F, operation = 0, to = 1907000F) val amount: BigDecimal?
)
