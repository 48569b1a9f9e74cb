/*
 * A serializable preference entry with optional channel, priority and id.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MfaPreferenceDto(
    @SerializedName("channel")
    val challengeType: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("id")
    val id: String? = null
) : Serializable
