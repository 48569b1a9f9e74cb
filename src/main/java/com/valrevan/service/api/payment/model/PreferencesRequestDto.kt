/*
 * Preferences request payload: a non-null "ids" list plus nullable category, notes, flags and
 * tags, each bound to a fixed JSON key.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

data class PreferencesRequestDto(
        @SerializedName("ids") val ids: List<String>,
        @SerializedName("category") val category: String?,
        @SerializedName("notes") val notes: String?,
        @SerializedName("flags") val flags: FlagsDto?,
        @SerializedName("tags") val tags: List<String>?)
