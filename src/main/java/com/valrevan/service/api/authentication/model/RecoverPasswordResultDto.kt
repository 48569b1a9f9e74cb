/*
 * Password-recovery result that extends MfaChallengeRequiredDto, so one object carries the token
 * fields or the inherited MFA challenge fields.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

data class RecoverPasswordResultDto(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("scope") var scope: String? = null,
    @SerializedName("expires_in") var expiresIn: Long? = 0,
    @SerializedName("mac_id") val mac: String? = null,
) : MfaChallengeRequiredDto()
