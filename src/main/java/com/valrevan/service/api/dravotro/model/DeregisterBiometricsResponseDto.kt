/*
 * Deregistration payload read by Gson from either "activityId" or "activity_id"; serializing
 * writes "activityId".
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeregisterBiometricsResponseDto(
        @SerializedName(value = "activityId", alternate = ["activity_id"]) val activityId: String?
) : Serializable
