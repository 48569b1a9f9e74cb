/*
 * Wraps the list of cash flow errors; the list itself may be null.
 */
package com.valrevan.service.api.cashflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashFlowErrorDto(
    @SerializedName("errors")
    val errors: List<CashFlowErrorsDto>?
) : Serializable
