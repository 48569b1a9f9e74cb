/*
 * Carries the debtor's names and reference inside an amendment, each null when the JSON omits it.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PendingActionDebtorInfoDto(
    @SerializedName("party_name") val partyName: String?,
    @SerializedName("ultimate_party_name") val ultimatePartyName: String?,
    @SerializedName("party_reference") val partyReference: String?,
)
