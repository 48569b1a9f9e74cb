/*
 * Verification response that implements MfaChallengeRequired, so callers can read activityId and
 * challengeRequired through that interface. Both may be null.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequired

data class DeviceVerificationResponseDto(
    @SerializedName("activityId")
    override val activityId: String?,
    @SerializedName("challengeRequired")
    override val challengeRequired: Boolean?
) : MfaChallengeRequired
