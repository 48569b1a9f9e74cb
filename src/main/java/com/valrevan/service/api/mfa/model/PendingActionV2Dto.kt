/*
 * Holds one pending activity as Gson reads it from JSON, with each snake_case key bound to a
 * Kotlin property through its @SerializedName annotation.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an absent key leaves it null; status and
 * created time stay raw strings.
 */
data class PendingActionV2Dto (

  @SerializedName("status") var status: String? = null,
  @SerializedName("activity_id") var activityId: String? = null,
  @SerializedName("activity_key") var activityKey: String? = null,
  @SerializedName("activity_type") var activityType: String? = null,
  @SerializedName("activity_description") var activityDescription: String? = null,
  @SerializedName("created_time") var createdTime: String? = null,
  @SerializedName("initial_activity_ttl") var initialActivityTtl: Long? = null,
  @SerializedName("initial_challenge_ttl") var initialChallengeTtl: Long? = null,
  @SerializedName("activity_ttl") var activityTtl: Long? = null,
  @SerializedName("last_push_ttl") var lastPushTtl: Long? = null

)
