/*
 * Holds the JSON reply to an offset application submission, mapping snake_case keys such as
 * account_number and time_to_live onto nullable Kotlin properties through Gson's SerializedName.
 */
package com.valrevan.service.api.offset.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequired
import java.io.Serializable

/**
 * The activity_id and challenge_required values implement MfaChallengeRequired, so a caller can
 * check this reply for a pending MFA challenge; Serializable permits Java serialization of the
 * whole object.
 */
data class OffsetSubmitApplicationResponseDto(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("account_name")
    val accountName: String? = null,
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("channel_id")
    val channelId: String? = null,
    @SerializedName("bsb")
    val bsb: String? = null,
    @SerializedName("time_to_live")
    val timeToLive: Int? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("activity_id")
    override val activityId: String? = null,
    @SerializedName("challenge_required")
    override val challengeRequired: Boolean? = null
) : MfaChallengeRequired, Serializable
