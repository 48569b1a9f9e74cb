/*
 * Models the body returned when an application is submitted, mapping each snake_case JSON key to a
 * property that may be null. Alongside the account and application details, it reports whether a
 * multi-factor challenge is needed through the two properties it overrides from
 * MfaChallengeRequired.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequired
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin also generates a parameterless constructor for the
 * JVM. The activityId and challengeRequired properties fulfil the MfaChallengeRequired contract,
 * so code typed against that interface can read them from this response.
 */
data class NtbSubmitApplicationResponseDto(
    @SerializedName("status") val status: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("auth_code") val authCode: String? = null,
    @SerializedName("application") val application: NtbApplicationStatusDto? = null,
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    @SerializedName("resource_id") val resourceId: String? = null,
    @SerializedName("channel_id") val channelId: String? = null,
    @SerializedName("bsb") val bsb: String? = null,
    @SerializedName("time_to_live") val timeToLive: Int? = null,
    @SerializedName("created_date") val createdDate: String? = null,
    @SerializedName("activity_id") override val activityId: String? = null,
    @SerializedName("challenge_required") override val challengeRequired: Boolean? = null,
) : Serializable, MfaChallengeRequired
