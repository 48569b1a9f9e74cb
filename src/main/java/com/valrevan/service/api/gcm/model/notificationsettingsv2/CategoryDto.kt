/*
 * Holds one notification category as Gson reads it from JSON, with each property bound to its JSON
 * key by @SerializedName. It nests a CategoryGroupDto and a list of CategoryMediumInfoDto entries.
 * It is Serializable, as are the two nested DTOs shown alongside it.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, and so are the elements of each list, so callers must handle null
 * both for a whole field and for single entries. Timestamps stay as raw strings, and nothing here
 * sorts by rank.
 */
data class CategoryDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("enabledByDefault")
    val enabledByDefault: Boolean?,
    @SerializedName("canToggle")
    val canToggle: Boolean?,
    @SerializedName("visible")
    val visible: Boolean?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("eligibleProductTypes")
    val eligibleProductTypes: List<String?>?,
    @SerializedName("eligibleAccountStatus")
    val eligibleAccountStatus: List<AccountStatus?>?,
    @SerializedName("eligibleBrands")
    val eligibleBrands: List<String?>?,
    @SerializedName("eligibleBusinessAreas")
    val eligibleBusinessAreas: List<BusinessArea?>?,
    @SerializedName("createTimestamp")
    val createTimestamp: String?,
    @SerializedName("updateTimestamp")
    val updateTimestamp: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("applicableRuleTypes")
    val applicableRuleTypes: List<RuleTypeDto?>?,
    @SerializedName("categoryGroup")
    val categoryGroup: CategoryGroupDto?,
    @SerializedName("categoryType")
    val categoryType: CategoryType?,
    @SerializedName("mediumInfo")
    val mediumInfo: List<CategoryMediumInfoDto?>?,
    @SerializedName("createdBy")
    val createdBy: String?
): Serializable {
}
