package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Describes the rules of a medium.
 *
 * @property medium Category medium information.
 * @property enabled Whether the medium is enabled.
 * @property derived Whether the value is derived.
 * @property updateTimestamp The update timestamp.
 */
data class MediumRulesDto(
    @SerializedName("medium") val medium: CategoryMediumInfoDto?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("derived") val derived: Boolean?,
    @SerializedName("updateTimestamp") val updateTimestamp: String?
) : Serializable
