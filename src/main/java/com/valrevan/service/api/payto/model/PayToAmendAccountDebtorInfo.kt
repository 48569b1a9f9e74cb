/*
 * Holds the debtor account sent in an account amendment request; accountIdentificationTypeCode
 * defaults to "BBAN" when the caller omits it, and the companion constants supply partyType
 * values.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PayToAmendAccountDebtorInfo(
    @SerializedName("account_identification_type_code")
    val accountIdentificationTypeCode: String? = "BBAN",

    @SerializedName("account_identification")
    val accountIdentification: String,

    @SerializedName("account_identification_issuer")
    val accountIdentificationIssuer: String,

    @SerializedName("party_type")
    val partyType: String
) {
    companion object {
        const val PARTY_TYPE_ORGANISATION = "ORGANISATION"
        const val PARTY_TYPE_PERSON = "PERSON"
    }
}
