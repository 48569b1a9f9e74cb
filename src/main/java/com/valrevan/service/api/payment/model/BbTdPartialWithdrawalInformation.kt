/*
 * Gson-serializable holder for a party name and an account identification with its issuer.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any key may be absent.
 */
data class BbTdPartialWithdrawalInformation(
    @SerializedName("party_name")
    var partyName: String? = null,
    @SerializedName("account_identification_issuer")
    var accountIdentificationIssuer: String? = null,
    @SerializedName("account_identification")
    var accountIdentification: String? = null
) : Serializable
