package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Describes the rule type.
 *
 * @property id The identifier of the rule type.
 * @property description A description of the rule type.
 * @property displayName A display name of the rule type.
 * @property jsonPath A json path.
 * @property valueType The value type of the json path.
 * @property defaultValue The default value of the json path.
 * @property updateTimestamp The update timestamp.
 */
data class RuleTypeDto(
    @SerializedName("id") val id: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("jsonPath") val jsonPath: String?,
    @SerializedName("valueType") val valueType: String?,
    @SerializedName("defaultValue") val defaultValue: String?,
    @SerializedName("updateTimestamp") val updateTimestamp: String?
) : Serializable
