/*
 * Gson-mapped exchange rate record; each JSON key maps to a field, with fxDate landing in date and
 * rate kept as BigDecimal.
 */
package com.valrevan.service.api.exchangerate.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import java.math.BigDecimal

data class ExchangeRateDto(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("fxDate")
    val date: String?,
    @SerializedName("rate")
    val rate: BigDecimal
) : Dto()
