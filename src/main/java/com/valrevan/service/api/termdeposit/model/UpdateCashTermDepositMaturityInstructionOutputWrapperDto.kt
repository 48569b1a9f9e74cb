/*
 * Gson-mapped response to the maturity-instruction update: data carries the update result, errors
 * lists failures, and nested classes model each part.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields default to null, so a response may hold data, errors, or neither.
 */
data class UpdateCashTermDepositMaturityInstructionOutputWrapperDto(
    @SerializedName("data") var data: DataDto?=null,
    @SerializedName("errors") val errors: List<ErrorDto>? = null,
) {
    /**
     * Unlike TermDepositMaturityInstructionExtensionsDto, this carries a title in place of detail.
     */
    data class Extensions(
        @SerializedName("classification") val classification: String? = null,
        @SerializedName("title") val title: String? = null
        )
        : Serializable
    data class ErrorDto(
        @SerializedName("message") val message: String? = null,
        @SerializedName("extensions") val extensions: Extensions? = null
        )
        : Serializable
    data class DataDto(
        @SerializedName("updateCashTermDepositMaturityInstruction") val updateCashTermDepositMaturityInstruction: UpdateCashTermDepositMaturityInstructionOutputDto? = null
    )
}
