/*
 * Carries the Gson-mapped details of a recurring payment as nullable strings: amount, frequency,
 * next date, projected annual total, and escalation type and percentage.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * These properties are vals with no defaults, so every argument must be passed, even if it is
 * null, when the class is built in Kotlin.
 */
data class UpdateDetails(
    @SerializedName("payment_amount")
    val paymentAmount: String?,
    @SerializedName("payment_frequency")
    val paymentFrequency: String?,
    @SerializedName("next_payment_date")
    val nextPaymentDate: String?,
    @SerializedName("projected_annual_total")
    val projectedAnnualTotal: String?,
    @SerializedName("escalation_type")
    val escalationType: String?,
    @SerializedName("escalation_percentage")
    val escalationPercentage: String?
): Serializable
