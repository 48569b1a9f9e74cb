/*
 * Name of the payment initiator party, read from "party_name", may be absent.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PaymentInitiatorInfoDto(
    @SerializedName("party_name")
    val partyName: String?
)
