/*
 * Holds one consent scope as Gson reads it, with its id typed as CdrScopeId.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.cdr.model.CdrScopeId

/**
 * historicalDate stays a raw string, and nothing here parses it.
 */
data class ConsentScope(
    @SerializedName(value = "scopeId") val scopeId: CdrScopeId?,
    @SerializedName(value = "scopeName") val scopeName: String?,
    @SerializedName(value = "description") val description: String?,
    @SerializedName(value = "historicalDate") val historicalDate: String?,
)
