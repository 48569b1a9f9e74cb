/*
 * Gson-mapped entry of the login history: event name, source object, last-update time and channel
 * are kept as raw strings with no date parsing, plus a nested Summary with location, status and
 * devices.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName

data class LoginHistoryDetailsDto(
        // Event name
        @SerializedName("event_name") var eventName: String? = null,
        // owner or accessor
        @SerializedName("source_object_name") var sourceObjectName: String? = null,
        // Updated date and time
        @SerializedName("last_updated_date") var lastUpdatedDate: String? = null,
        // Channel
        @SerializedName("channel") var channel: String? = null,
        @SerializedName("summary") var summary: Summary? = null
)
