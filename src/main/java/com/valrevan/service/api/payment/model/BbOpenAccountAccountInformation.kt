/*
 * Carries a party name, an account identification and that identification's issuer, each a
 * nullable string that Gson maps to a snake_case JSON key.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbOpenAccountAccountInformation(
    @SerializedName("party_name")
    var partyName: String? = null,

    @SerializedName("account_identification")
    var accountIdentification: String? = null,

    @SerializedName("account_identification_issuer")
    var accountIdentificationIssuer: String? = null
) : Serializable
