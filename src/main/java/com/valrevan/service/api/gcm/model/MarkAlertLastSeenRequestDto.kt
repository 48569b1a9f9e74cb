package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

// To mark an alert as last seen.
class MarkAlertLastSeenRequestDto(
    @SerializedName("alert_id") var id: String
)
