/*
 * Gson-mapped interest details: accrued, current-period and previous-period amounts as
 * InterestAmountDto, alongside period type and payment and rollover frequencies as plain strings.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import java.math.BigDecimal

/**
 * adviserTrailRate is a BigDecimal, so the rate keeps its exact decimal digits instead of binary
 * floating-point rounding; every field is nullable and defaults to null.
 */
data class InterestDetailsDto(
        @SerializedName("period_type") val periodType: String? = null,
        @SerializedName("accrued") val accrued: InterestAmountDto? = null,
        @SerializedName("current_period") val currentPeriod: InterestAmountDto? = null,
        @SerializedName("previous_period") val previousPeriod: InterestAmountDto? = null,
        @SerializedName("adviser_trail_rate") val adviserTrailRate: BigDecimal? = null,
        @SerializedName("payment_frequency") val paymentFrequency: String? = null,
        @SerializedName("payment_method") val paymentMethod: String? = null,
        @SerializedName("rollover_payment_frequency") val rolloverPaymentFrequency: String? = null) : Dto()
