/*
 * Carries the fields of a maturity-instruction update, which TermDepositServiceImpl sends as one
 * GraphQL variable; Gson serializes each property under its SerializedName key. Only accountId and
 * instruction are non-null; the rest may be omitted as null.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

data class CashTermDepositMaturityInstructionInputDto(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("instructionProcessing")
    val instructionProcessing: String?,
    @SerializedName("instruction")
    val instruction: String,
    @SerializedName("executionDate")
    val executionDate: String?,
    @SerializedName("rolloverTerm")
    val rolloverTerm: TermDepositTermInputDto?,
    @SerializedName("interestPaymentFrequency")
    val interestPaymentFrequency: String?,
    @SerializedName("interestPaymentMethod")
    val interestPaymentMethod: String?
)
