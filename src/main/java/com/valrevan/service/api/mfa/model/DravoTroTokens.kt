/*
 * Gson-mapped, Serializable holder of three optional string tokens, read from the "token",
 * "transaction_id" and "interview_token" keys.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DravoTroTokens(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("transaction_id")
    val transactionId: String? = null,
    @SerializedName("interview_token")
    val interviewToken: String? = null,
) : Serializable
