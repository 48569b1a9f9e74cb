/*
 * Serializable Gson model of the account receiving a disbursement: identification issuer,
 * identification and party name, each a nullable string.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BbCloseAccountCreditorAccount(
    @SerializedName("account_identification_issuer")
    var accountIdentificationIssuer: String? = null,
    @SerializedName("account_identification")
    var accountIdentification : String? = null,
    @SerializedName("party_name")
    var partyName: String? = null
): Serializable
