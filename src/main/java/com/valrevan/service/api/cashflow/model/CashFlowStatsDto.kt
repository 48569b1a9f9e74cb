/*
 * Holds one labelled stats entry: counts read from "cr_count", "count" and "dr_count", plus
 * BigDecimal amounts min, max, cr, dr and sum, each filled by Gson through the JSON name in its
 * SerializedName.
 */
package com.valrevan.service.api.cashflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class CashFlowStatsDto(
    @SerializedName("cr_count")
    val crCount: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("dr_count")
    val drCount: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("min")
    val min: BigDecimal,
    @SerializedName("cr")
    val cr: BigDecimal,
    @SerializedName("max")
    val max: BigDecimal,
    @SerializedName("dr")
    val dr: BigDecimal,
    @SerializedName("sum")
    val sum: BigDecimal
) : Serializable
