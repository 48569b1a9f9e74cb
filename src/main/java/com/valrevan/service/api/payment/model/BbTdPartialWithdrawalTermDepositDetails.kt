/*
 * Carries a term deposit's grace state; the end date stays an unparsed String and both fields may
 * be null.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BbTdPartialWithdrawalTermDepositDetails(
    @SerializedName("grace_end_date")
    var graceEndDate: String? = null,
    @SerializedName("in_grace_period")
    var inGracePeriod: Boolean? = null
) : Serializable
