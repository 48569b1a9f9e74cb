/*
 * Gson model of the accounts list in a close-account initiation; null when omitted.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbCloseAccountInitiation(
    @SerializedName("accounts")
    var accounts: List<BbCloseAccountAccount>? = null
) : Serializable
