/*
 * Holds debtor details for an alias-based amendment: the identification type code defaults to
 * "ALIA" when omitted, and the alias is carried only under its encrypted key.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PayToAmendPayIdDebtorInfo (
    @SerializedName("account_identification_type_code")
    val accountIdentificationTypeCode: String? = "ALIA",

    @SerializedName("account_alias_type_code")
    val accountAliasTypeCode: String?,

    @SerializedName("account_alias_identification_enc")
    val accountAliasIdentificationEncrypted: String?,

    @SerializedName("party_type")
    val partyType: String
)
