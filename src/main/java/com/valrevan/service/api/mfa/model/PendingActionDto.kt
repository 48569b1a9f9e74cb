/*
 * Gson-mapped record of one pending MFA activity: its id, type and status, its times as raw
 * strings, and three TTL values as nullable Longs.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, unlike the val fields of the other DTOs here, so a parsed instance can be
 * changed in place.
 */
data class PendingActionDto(
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("activity_id")
        var activityId: String? = null,
        @SerializedName("activity_type")
        var activityType: String? = null,
        @SerializedName("created_time")
        var createdTime: String? = null,
        @SerializedName("server_time")
        var serverTime: String? = null,
        @SerializedName("activity_ttl")
        var activityTtl: Long? = null,
        @SerializedName("last_push_ttl")
        var lastPushTtl: Long? = null,
        @SerializedName("initial_challenge_ttl")
        var initialChallengeTtl: Long? = null
)
