/*
 * Gson builds this response from snake_case keys, and every property defaults to null, so keys
 * missing from the payload stay null. The activity_id and challenge_required values are also
 * exposed through MfaChallengeRequired, so generic challenge-handling code can read them without
 * knowing this class.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequired

data class OpenAccountResponseDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    @SerializedName("resource_id") val resourceId: String? = null,
    @SerializedName("channel_id") val channelId: String? = null,
    @SerializedName("bsb") val bsb: String? = null,
    @SerializedName("time_to_live") val timeToLive: Int? = null,
    @SerializedName("created_date") val createdDate: String? = null,
    @SerializedName("activity_id") override val activityId: String? = null,
    @SerializedName("challenge_required") override val challengeRequired: Boolean? = null
) : MfaChallengeRequired
