package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

// To mark alerts as read.
class MarkAlertReadRequestDto(
    @SerializedName("alert_ids") var ids: List<String>
)
