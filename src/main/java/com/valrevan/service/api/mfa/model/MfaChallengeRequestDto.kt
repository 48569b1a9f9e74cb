/*
 * Pairs a required activity id with a channel string, both mapped by Gson.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class MfaChallengeRequestDto(
    @SerializedName("activity_id")
    val activityId: String,
    @SerializedName("channel")
    val channel: String
)
