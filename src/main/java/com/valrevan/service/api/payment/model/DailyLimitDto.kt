/*
 * Groups four per-category DailyLimitType entries and two DailyLimitAmount risk thresholds under
 * snake_case JSON keys, all nullable. getDailyLimitType in DailyLimitDtoKt returns userLimit,
 * fundsTransferLimit or nppLimit from here.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class DailyLimitDto(
    @SerializedName("user_limit") val userLimit: DailyLimitType?,
    @SerializedName("funds_transfer_limit") val fundsTransferLimit: DailyLimitType?,
    @SerializedName("npp_limit") val nppLimit: DailyLimitType?,
    @SerializedName("gift_card_limit") val giftCardLimit: DailyLimitType?,
    @SerializedName("risk_threshold") val riskThreshold: DailyLimitAmount?,
    @SerializedName("payto_risk_threshold") val payToRiskThreshold: DailyLimitAmount?
) : Dto()
