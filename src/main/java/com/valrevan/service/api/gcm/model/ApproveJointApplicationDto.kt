/*
 * Two optional strings, both null by default, serialized by Gson under the snake_case keys
 * creator_mac and mfa_activity_id.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class ApproveJointApplicationDto(
    @SerializedName("creator_mac")
    val creatorMac: String? = null,

    @SerializedName("mfa_activity_id")
    val mfaActivityId: String? = null
)
