/*
 * Serializable envelope whose JSON key "data" holds the eligibility details; data is mutable and
 * starts null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountClosureEligibilityResponse (
    @SerializedName("data")
    var data: AccountClosureEligibilityData? = null
): Serializable
