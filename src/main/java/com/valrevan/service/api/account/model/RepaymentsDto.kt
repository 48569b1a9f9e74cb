/*
 * Holds one repayment record for a resource, bundling a RepaymentDetailsDto with fee, total and
 * balloon amount sections.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

/**
 * All parts are nullable with null defaults, so a partial response still parses.
 */
data class RepaymentsDto(
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("change_state_id")
    val changeStateId: String? = null,
    @SerializedName("repayment_details")
    val repaymentDetails: RepaymentDetailsDto? = null,
    @SerializedName("fee_details")
    val feeDetails: List<FeeDetailsDto>? = null,
    @SerializedName("total_repayment")
    val totalRepayment: TotalRepaymentDto? = null,
    @SerializedName("balloon_amount")
    val balloonAmount: BalloonAmountDto? = null
)
