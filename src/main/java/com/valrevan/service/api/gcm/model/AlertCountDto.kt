/*
 * Carries total, unread and unseen alert counts from snake_case JSON keys as non-nullable Long
 * values.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class AlertCountDto(
    @SerializedName("total_alerts") var total: Long,
    @SerializedName("unread_alerts") var unread: Long,
    @SerializedName("unseen_alerts") var unseen: Long
)
