/*
 * Holds the payment terms of a pending action as Gson reads them from JSON, each field bound to a
 * snake_case key by @SerializedName; every field is nullable, so a missing key leaves it null.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

/**
 * Dates and the not-before time stay raw strings, and the four amount fields share AmountDto, so
 * callers parse them.
 */
data class PendingActionPaymentInfoDto(
    @SerializedName("payment_frequency")
    val frequency: String?,
    @SerializedName("payment_execute_not_before_time")
    val executedNotBeforeTime: String?,
    @SerializedName("count_per_period")
    val countPerPeriod: Int?,
    @SerializedName("point_in_time")
    val pointInTime: Int?,
    @SerializedName("payment_amount_type")
    val amountType: String?,
    @SerializedName("first_payment_amount")
    val firstAmount: AmountDto?,
    @SerializedName("last_payment_amount")
    val lastAmount: AmountDto?,
    @SerializedName("amount")
    val amount: AmountDto?,
    @SerializedName("maximum_amount")
    val maxAmount: AmountDto?,
    @SerializedName("first_payment_date")
    val firstDate: String?,
    @SerializedName("last_payment_date")
    val lastDate: String?
)
