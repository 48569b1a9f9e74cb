package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents an API DTO (Data transfer object) for a dynamic rule
 */
data class DynamicRulesDto(

    /**
     * rule type
     */
    @SerializedName("ruleType") val ruleType: RuleTypeDto?,

    /**
     * rule value
     */
    @SerializedName("value") val value: String?,

    /**
     * flag if the rule is derived from parent rule
     */
    @SerializedName("derived") val derived: Boolean?,

    /**
     * date when the dynamic rule has been updated
     */
    @SerializedName("updateTimestamp") val updateTimestamp: String?

) : Serializable
