/*
 * Envelope that wraps an AccountPreferencesResponse under the JSON key "data", null when absent.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountPreferencesResponseDto(
    @SerializedName("data")
    val data: AccountPreferencesResponse? = null
) : Serializable
