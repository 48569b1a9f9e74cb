package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents an API DTO (Data transfer object) for the general rule
 */
data class GeneralRuleDto(

    /**
     * mac identifier of the user
     */
    @SerializedName("mac") val mac: String?,

    /**
     * flag if the rule is derived from parent rule
     */
    @SerializedName("derived") val derived: Boolean?,

    /**
     * a list of category rules for the particular user
     */
    @SerializedName("categoryRules") val categoryRules: List<CategoryRuleDto>?

) : Serializable
