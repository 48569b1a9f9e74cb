/*
 * Describes one maturity instruction for a term deposit: what it does and how it is processed, its
 * rollover term, interest payment settings and who submitted it through which channel. Gson maps
 * each property from a camelCase key.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin callers can build an instance from
 * any subset of fields. Dates, status and channel values stay unparsed Strings, and rolloverTerm
 * nests a TermDepositTermDto.
 */
data class TermDepositMaturityInstructionDetailsDto(
    @SerializedName("instructionId")
    val instructionId: String? = null,

    @SerializedName("instruction")
    val instruction: String? = null,

    @SerializedName("instructionProcessing")
    val instructionProcessing: String? = null,

    @SerializedName("executionDate")
    val executionDate: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("rolloverTerm")
    val rolloverTerm: TermDepositTermDto? = null,

    @SerializedName("interestPaymentFrequency")
    val interestPaymentFrequency: String? = null,

    @SerializedName("interestPaymentMethod")
    val interestPaymentMethod: String? = null,

    @SerializedName("submissionChannel")
    val submissionChannel: String? = null,

    @SerializedName("submissionUser")
    val submissionUser: String? = null,

    @SerializedName("submissionUserType")
    val submissionUserType: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("isRelevant")
    val isRelevant: Boolean? = null
)
