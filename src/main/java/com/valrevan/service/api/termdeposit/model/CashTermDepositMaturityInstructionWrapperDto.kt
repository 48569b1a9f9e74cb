/*
 * Gson model of a response envelope that carries a data payload and a list of errors, either of
 * which may be absent.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

data class CashTermDepositMaturityInstructionWrapperDto(
    @SerializedName("data")
    val data: DataDto? = null,
    @SerializedName("errors")
    val errors: List<TermDepositMaturityInstructionErrorDto>? = null
) {
    /**
     * Nested type, separate from the top-level DataDto in this package.
     */
    data class DataDto(
        @SerializedName("accountsByIds")
        val accountsByIds: List<TermDepositAccountDto>? = null
    )

}
