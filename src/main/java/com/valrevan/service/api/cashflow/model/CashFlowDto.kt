/*
 * Top-level cash flow response: the data payload plus an error block that may be null.
 */
package com.valrevan.service.api.cashflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashFlowDto(
    @SerializedName("data")
    val data: CashFlowDataDto,
    @SerializedName("error")
    val error: CashFlowErrorDto?
) : Serializable
