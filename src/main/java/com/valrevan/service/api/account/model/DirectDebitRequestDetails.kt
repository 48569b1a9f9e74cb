/*
 * Carries one set of direct debit account details for Gson, and every field defaults to null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key bsbCode maps to accountBSB, and only accountName can be reassigned after
 * construction.
 */
data class DirectDebitRequestDetails(
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("bsbCode") val accountBSB: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("accountName") var accountName: String? = null
) : Serializable
