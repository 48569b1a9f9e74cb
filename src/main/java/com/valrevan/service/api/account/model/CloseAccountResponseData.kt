/*
 * Holds the account-closure response body that Gson fills from JSON keys such as activity_id and
 * challenge_required; every field is nullable, so absent keys stay null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CloseAccountResponseData(
    @SerializedName("activity_id")
    val activityId: String? = null,
    @SerializedName("challenge_required")
    val challengeRequired: Boolean? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null

) : Serializable
