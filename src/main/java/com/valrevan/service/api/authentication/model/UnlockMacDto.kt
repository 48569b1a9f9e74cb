/*
 * Unlock request that pairs the mac, sent under the user_id key, with a challenge id and OTP code.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class UnlockMacDto(
    @SerializedName("user_id")
    val mac: String?,
    @SerializedName("challenge_id")
    val challengeId: String?,
    @SerializedName("otp_code")
    val otp: String?
)
