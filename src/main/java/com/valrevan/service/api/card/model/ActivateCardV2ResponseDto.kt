/*
 * Result of the v2 card activation: the activity id and challenge flag fulfil
 * MfaChallengeRequired, next to an activation status string.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequired

data class ActivateCardV2ResponseDto(
    override @SerializedName("activity_id") val activityId: String? = null,
    override @SerializedName("challenge_required") val challengeRequired: Boolean? = false,
    @SerializedName("cardActivationStatus") val cardActivationStatus: String? = null
) : MfaChallengeRequired
