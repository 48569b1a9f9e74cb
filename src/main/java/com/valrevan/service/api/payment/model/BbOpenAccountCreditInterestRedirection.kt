/*
 * Holds Gson-mapped credit interest redirection details and implements Serializable; only
 * redirectionType drives any computed behavior.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbOpenAccountCreditInterestRedirection(
    @SerializedName("redirection_type")
    var redirectionType: String? = null,
    @SerializedName("party_name")
    var partyName: String? = null,
    @SerializedName("account_identification")
    var accountIdentification: String? = null,
    @SerializedName("account_identification_issuer")
    var accountIdentificationIssuer: String? = null
) : Serializable {

    /**
     * True only when redirectionType exactly matches TRANSFER_TO_ACCOUNT; a null type gives false,
     * since equals is called on the literal.
     */
    val isTransferToAccount: Boolean
        get() = "TRANSFER_TO_ACCOUNT".equals(redirectionType)

}
