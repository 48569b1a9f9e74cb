/*
 * Holds a nominated bank account's BSB, number and name, which Gson maps to snake_case JSON keys.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class NominatedAccountType(
    @SerializedName("account_bsb")
    val accountBSB: String? = null,
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("account_name")
    var accountName: String? = null
)
