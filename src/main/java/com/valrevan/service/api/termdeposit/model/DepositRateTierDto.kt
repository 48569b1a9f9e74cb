/*
 * Serializable Gson model of one tier within a deposit rate.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DepositRateTierDto(
    @SerializedName("unitOfMeasure") val unitOfMeasure: String? = null,
    @SerializedName("rateApplicationMethod") val rateApplicationMethod: String? = null,
    @SerializedName("applicabilityConditions") val applicabilityConditions: ApplicabilityConditionsDto
) : Serializable
