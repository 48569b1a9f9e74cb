/*
 * Wraps the list of accounts under the JSON key accounts; null when absent.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbOpenAccountInitiation(
        @SerializedName("accounts")
        var accounts: List<BbOpenAccountAccount>? = null
) : Serializable
