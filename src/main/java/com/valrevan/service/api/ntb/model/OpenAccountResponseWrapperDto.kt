/*
 * Mirrors the keys of OpenAccountResponseDto at top level while also extending
 * NtbResponseWrapperDto typed on that class, so callers can read results from these flat fields or
 * through the inherited wrapper members.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequired

/**
 * As a data class, its equals, hashCode, copy and toString use only these constructor properties,
 * so state inherited from NtbResponseWrapperDto is ignored when comparing instances.
 */
data class OpenAccountResponseWrapperDto(
        @SerializedName("activity_id") override val activityId: String? = null,
        @SerializedName("challenge_required") override val challengeRequired: Boolean? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("account_number") val accountNumber: String? = null,
        @SerializedName("account_name") val accountName: String? = null,
        @SerializedName("resource_id") val resourceId: String? = null,
        @SerializedName("channel_id") val channelId: String? = null,
        @SerializedName("bsb") val bsb: String? = null,
        @SerializedName("time_to_live") val timeToLive: Int? = null,
        @SerializedName("created_date") val createdDate: String? = null
) : NtbResponseWrapperDto<OpenAccountResponseDto>(), MfaChallengeRequired
