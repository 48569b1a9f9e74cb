/*
 * A serializable confirmation payload with every field optional and null by default.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MfaConfirmationDto(
    @SerializedName("otp_code")
    val otpCode: String? = null,
    @SerializedName("challenge_id")
    val challengeId: String? = null,
    @SerializedName("answers")
    val answers: List<MfaAnswerDto>? = null,
    @SerializedName("biometrics_session_id")
    val biometricsSessionId: String? = null,
    @SerializedName("3fa_tokens")
    val dravoTroTokens: DravoTroTokens? = null
) : Serializable
