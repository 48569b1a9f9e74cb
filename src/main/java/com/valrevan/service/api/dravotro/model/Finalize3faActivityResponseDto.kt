/*
 * Payload for finalizing a 3fa activity, read from the snake_case keys activity_id and
 * challenge_required.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Finalize3faActivityResponseDto(
        @SerializedName("activity_id")
        val activityId: String,

        @SerializedName("challenge_required")
        val challengeRequired: Boolean
) : Serializable
