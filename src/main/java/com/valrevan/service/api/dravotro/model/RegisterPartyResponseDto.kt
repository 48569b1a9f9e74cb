/*
 * Holds a register-party reply: a numeric status, a code and description, an auth code and the
 * party.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property defaults to null, so fields missing from the JSON stay null.
 */
data class RegisterPartyResponseDto(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("authCode") val authCode: String? = null,
    @SerializedName("party") val party: Party? = null
) : Serializable
