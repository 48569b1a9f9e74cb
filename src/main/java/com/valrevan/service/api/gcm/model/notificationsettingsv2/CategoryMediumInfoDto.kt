/*
 * Gives a category's default and toggle settings for one medium, mapped from JSON by Gson.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Repeats the category-level enabledByDefault and canToggle flags for a single medium.
 */
data class CategoryMediumInfoDto (
    @SerializedName("medium")
    val medium: MediumInfoDto?,
    @SerializedName("enabledByDefault")
    val enabledByDefault: Boolean?,
    @SerializedName("canToggle")
    val canToggle: Boolean?,
    @SerializedName("updateTimestamp")
    val updateTimestamp: String?
): Serializable
