/*
 * Holds a message and a challenge id, with challengeId read from the snake_case key
 * "challenge_id".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OtpUnlockMacChallengeResultDto(
        @SerializedName("message")
        val message: String?,
        @SerializedName("challenge_id")
        val challengeId: String?
)
