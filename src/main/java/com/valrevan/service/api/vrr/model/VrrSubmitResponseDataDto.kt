/*
 * Holds the data section of a submit response, read by Gson from named JSON keys; it supplies the
 * activity id and challenge flag that the MfaChallengeRequired interface requires.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequired

/**
 * Every field defaults to null, so a JSON key that is missing stays null.
 */
data class VrrSubmitResponseDataDto(
    @SerializedName("intent_id")
    val intentId: String? = null,
    @SerializedName("intent_status")
    val intentStatus: String? = null,
    @SerializedName("activity_id")
    override val activityId: String? = null,
    @SerializedName("challenge_required")
    override val challengeRequired: Boolean? = null,
    @SerializedName("responsePayload")
    val response: VrrSubmitResponseDto? = null
) : MfaChallengeRequired
