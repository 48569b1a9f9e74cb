/*
 * Gson model holding the clearing_system value as a plain string, null when missing.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbCloseAccountSettlementInfo(
    @SerializedName("clearing_system")
    var clearingSystem: String? = null
) : Serializable
