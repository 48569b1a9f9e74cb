/*
 * Describes the group that a notification category belongs to, mapped from JSON by Gson.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "id" is read into the property name, and every value may be null.
 */
data class CategoryGroupDto (
    @SerializedName("id")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("updateTimestamp")
    val updateTimestamp: String?
): Serializable
