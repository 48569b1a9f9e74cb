/*
 * One per-account entry keyed by resource_id; data_sharing_status defaults to DISABLED when the
 * constructor call omits it.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName

data class CdrRevokeAccountsInfo(
        @SerializedName("resource_id")
        var resourceId: String,
        @SerializedName("data_sharing_status")
        var dataSharingStatus: String = "DISABLED"
)
