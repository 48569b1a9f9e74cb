/*
 * Carries a joint account approval record that Gson maps from snake_case keys, with a nested
 * MfaChallengeRequiredDto under the data key.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

/**
 * Its properties are var, and unlike the other models here it does not extend Dto.
 */
data class JointAccountApprovalDto(
    @SerializedName("account_name")
    var accountName: String? = null,
    @SerializedName("account_number")
    var accountNumber: String? = null,
    @SerializedName("bsb")
    var bsb: String? = null,
    @SerializedName("channel_id")
    var channelId: String? = null,
    @SerializedName("data")
    var data: MfaChallengeRequiredDto? = null,
    @SerializedName("resource_id")
    var resourceId: String? = null,
    @SerializedName("status")
    var status: String? = null
)
