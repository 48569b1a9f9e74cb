/*
 * Payload for initiating a 3fa activity, with the same snake_case keys and shape as the finalize
 * payload.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Initiate3faActivityResponseDto(
        @SerializedName("activity_id")
        val activityId: String,

        @SerializedName("challenge_required")
        val challengeRequired: Boolean
) : Serializable
