/*
 * Gson-mapped creditor account for a partial withdrawal disbursement, holding issuer, account
 * identifier and party name as nullable strings left null when the JSON omits them.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbTdPartialWithdrawalCreditorAccount(
    @SerializedName("account_identification_issuer") var accountIdentificationIssuer: String? = null,
    @SerializedName("account_identification") var accountIdentification: String? = null,
    @SerializedName("party_name") var partyName: String? = null
) : Serializable
