/*
 * Carries a mobile number, challenge id and OTP code, which Gson maps to snake_case keys.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ValidateOtpSmsDto(
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("challenge_id")
        val challengeId: String,
        @SerializedName("otp_code")
        val otpCode: String
) : Serializable
