/*
 * Holds the cash flow stats and the optional predictions, which Gson fills from the "stats" and
 * "predictions" keys.
 */
package com.valrevan.service.api.cashflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashFlowDataDto(
    @SerializedName("stats")
    val stats: List<CashFlowStatsDto>,
    @SerializedName("predictions")
    val predictions: List<CashFlowPredicationsDto>?
) : Serializable
