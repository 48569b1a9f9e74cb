/*
 * Describes the object an alert refers to; the properties id and type read the JSON keys object_id
 * and object_type.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class AlertInfoDto(
    @SerializedName("object_id") var id: String?,
    @SerializedName("object_type") var type: String?,
    @SerializedName("alert_category") var alertCategory: String?
)
