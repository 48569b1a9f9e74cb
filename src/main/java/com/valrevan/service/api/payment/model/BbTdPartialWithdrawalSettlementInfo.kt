/*
 * Gson-serializable wrapper for one clearing system name, keyed as clearing_system.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BbTdPartialWithdrawalSettlementInfo(
    @SerializedName("clearing_system")
    var clearingSystem: String? = null
) : Serializable
