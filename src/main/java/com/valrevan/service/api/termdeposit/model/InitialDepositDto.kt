/*
 * Serializable Gson model of an initial deposit whose amount is an unparsed string.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InitialDepositDto(
    @SerializedName("amount")
    val amount: String? = null
): Serializable
