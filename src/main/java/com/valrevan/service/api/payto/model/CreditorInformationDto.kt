/*
 * Holds the creditor party and ultimate party names, read by Gson from snake_case keys.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class CreditorInformationDto(
    @SerializedName("party_name")
    val partyName: String?,
    @SerializedName("ultimate_party_name")
    val ultimatePartyName: String?
)
