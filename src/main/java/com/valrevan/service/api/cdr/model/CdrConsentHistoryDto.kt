/*
 * Holds one consent history event: its date, flags for what changed and a presentation string.
 * Every parameter has a default, so Kotlin emits a no-argument constructor, letting missing flags
 * stay false.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrConsentHistoryDto(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("creationEventFlag")
    val creationEventFlag: Boolean? = false,
    @SerializedName("scopeChangedFlag")
    val scopeChangedFlag: Boolean? = false,
    @SerializedName("durationChangedFlag")
    val durationChangedFlag: Boolean? = false,
    @SerializedName("accountListChangedFlag")
    val accountListChangedFlag: Boolean? = false,
    @SerializedName("presentation")
    val presentation: String? = null
) : Serializable
