package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

/**
 * DTO for single Term Deposit account details
 */
data class TermDepositAccountDto(
    @SerializedName("resourceId")
    val resourceId: String? = null,

    @SerializedName("termDeposit")
    val termDeposit: TermDepositDto? = null
)
