/*
 * Identifies the account being closed by party name, identification issuer and identification, the
 * same three fields as the creditor account, each a nullable string.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BbCloseAccountInformation(
        @SerializedName("party_name")
        var partyName: String? = null,
        @SerializedName("account_identification_issuer")
        var accountIdentificationIssuer: String? = null,
        @SerializedName("account_identification")
        var accountIdentification: String? = null
) : Serializable
