/*
 * Same two optional fields and JSON keys as ApproveJointApplicationDto, but declared var, so they
 * can be reassigned after construction.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class DenyJointApplicationDto(
    @SerializedName("creator_mac")
    var creatorMac: String? = null,

    @SerializedName("mfa_activity_id")
    var mfaActivityId: String? = null
)
