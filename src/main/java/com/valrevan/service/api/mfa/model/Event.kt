/*
 * Gson model of one history entry: when it happened, its task status and an associated identifier.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class Event(@SerializedName("event_timestamp") var eventTimestamp: String? = null,
                 @SerializedName("event_type") var eventType: KnownTaskStatus? = null,
                 @SerializedName("mgl_mac_id") var mglMacId: String? = null)
