/*
 * A serializable holder for a single required, non-null challenge id.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MfaDecliningDto(
    @SerializedName("challenge_id")
    val challengeId: String
) : Serializable
