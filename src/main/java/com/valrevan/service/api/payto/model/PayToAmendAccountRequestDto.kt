/*
 * Pairs a mandate id, sent as mandate_id, with the debtor account details to amend.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PayToAmendAccountRequestDto(
    @SerializedName("mandate_id")
    val id: String,
    @SerializedName("debtor_information")
    val debtorInfo: PayToAmendAccountDebtorInfo
)
