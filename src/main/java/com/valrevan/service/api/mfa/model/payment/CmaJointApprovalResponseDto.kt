/*
 * Gson-mapped account record read from snake_case JSON keys such as account_name and resource_id;
 * all six fields are nullable and default to null, so absent keys leave nulls.
 */
package com.valrevan.service.api.mfa.model.payment

import com.google.gson.annotations.SerializedName

data class CmaJointApprovalResponseDto(
    @SerializedName("account_name")
    var accountName: String? = null,

    @SerializedName("account_number")
    var accountNumber: String? = null,

    @SerializedName("bsb")
    var bsb: String? = null,

    @SerializedName("channel_id")
    var channelId: String? = null,

    @SerializedName("resource_id")
    var resourceId: String? = null,

    @SerializedName("status")
    var status: String? = null,
)
