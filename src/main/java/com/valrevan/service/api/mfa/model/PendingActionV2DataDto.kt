package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

/**
 * Pending actions data Dto
 */
data class PendingActionV2DataDto (
    @SerializedName("activities")
    val list: List<PendingActionV2Dto>? = null
)
