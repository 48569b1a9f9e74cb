/*
 * Reads the challenge result from "response", and it stays null when that key is absent.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OtpUnlockMacResultDto(
        @SerializedName("response")
        val response: OtpUnlockMacChallengeResultDto?
)
