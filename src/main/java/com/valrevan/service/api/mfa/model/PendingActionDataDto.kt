/*
 * Gson maps the JSON "activities" array to list and "status_details" to status, and both stay null
 * when not set.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class PendingActionDataDto(
        @SerializedName("activities")
        val list: List<PendingActionDto>? = null,
        @SerializedName("status_details")
        val status: ChallengeStatusDto? = null
)
