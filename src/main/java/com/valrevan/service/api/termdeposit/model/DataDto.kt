/*
 * Serializable Gson model grouping constraint and deposit rate lists; either list is null when its
 * key is missing.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DataDto(
    @SerializedName("constraints")
    val constraints: List<ConstraintDto>? = null,
    @SerializedName("depositRates")
    val depositRates: List<DepositRateDto>? = null
) : Serializable
