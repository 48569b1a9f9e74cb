package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class for account details of term deposit account.
 */
data class TDAccountDetailsDto
(
    @SerializedName("debit_account")
    val debitAccount : TDDebitAccountDto? = null,

    @SerializedName("investment")
    val investment : InvestmentDto? = null
) : Serializable
