/*
 * Gson model of cash-flow summary settings. The JSON keys "net" and "forecast" map to showNet and
 * showForecast. Every parameter has a default, so a missing key leaves no accounts, a null date
 * range, net off and forecast on.
 */
package com.valrevan.service.api.preference.model.dashboard

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.preference.model.MicroDto

data class CashFlowSummaryConfigDto(
    @SerializedName("accountIds") val accountIds: List<String> = emptyList(),
    @SerializedName("defaultDateRange") val defaultDateRange: Int? = null,
    @SerializedName("net") val showNet: Boolean = false,
    @SerializedName("forecast") val showForecast: Boolean = true,
) : MicroDto<CashFlowSummaryConfigDto>()
