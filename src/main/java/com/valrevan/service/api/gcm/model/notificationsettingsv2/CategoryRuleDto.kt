package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents an API DTO (Data transfer object) for a category rule
 */
data class CategoryRuleDto(

    /**
     * Category info
     */
    @SerializedName("category") val category: CategoryDto?,

    /**
     * whether the category is enabled or not
     */
    @SerializedName("enabled") val enabled: Boolean,

    /**
     * flag if the rule is derived from parent rule
     */
    @SerializedName("derived") val derived: Boolean?,

    /**
     * date when the category rule has been updated
     */
    @SerializedName("updateTimestamp") val updateTimestamp: String?,

    /**
     * a list of medium rules for the category
     */
    @SerializedName("mediumRules") val mediumRules: List<MediumRulesDto>?,

    /**
     * a list of dynamic rules for the category
     */
    @SerializedName("dynamicRules") val dynamicRules: List<DynamicRulesDto>?

) : Serializable
