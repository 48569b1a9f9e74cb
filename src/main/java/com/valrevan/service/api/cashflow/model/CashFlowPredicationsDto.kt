/*
 * Holds one labelled prediction whose dr, cr and sum amounts are BigDecimal values that Gson reads
 * from the matching JSON keys.
 */
package com.valrevan.service.api.cashflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class CashFlowPredicationsDto(
    @SerializedName("label")
    val label: String,
    @SerializedName("dr")
    val dr: BigDecimal,
    @SerializedName("cr")
    val cr: BigDecimal,
    @SerializedName("sum")
    val sum: BigDecimal
) : Serializable
