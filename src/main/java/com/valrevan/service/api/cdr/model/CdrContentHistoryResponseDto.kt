/*
 * Holds the consent history list read from the consentHistory key, which may be null.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrContentHistoryResponseDto(
    @SerializedName("consentHistory")
    val consentHistory: List<CdrConsentHistoryDto>? = null,
) : Serializable
