/*
 * Result of a maturity-instruction update: the instruction's id and status, both declared
 * non-null.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

data class UpdateCashTermDepositMaturityInstructionOutputDto(
    @SerializedName("instructionId") val instructionId : String,
    @SerializedName("status") val status : String
)
