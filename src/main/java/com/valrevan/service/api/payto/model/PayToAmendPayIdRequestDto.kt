/*
 * Request body for amending a mandate's debtor information, with the mandate id sent as
 * "mandate_id".
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PayToAmendPayIdRequestDto(
    @SerializedName("mandate_id")
    val id: String,
    @SerializedName("debtor_information")
    val debtorInfo: PayToAmendPayIdDebtorInfo
)
