/*
 * Describes one cash flow error; Gson fills accountId from the JSON key "id", alongside code and
 * message.
 */
package com.valrevan.service.api.cashflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashFlowErrorsDto(
    @SerializedName("id")
    val accountId: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
) : Serializable
