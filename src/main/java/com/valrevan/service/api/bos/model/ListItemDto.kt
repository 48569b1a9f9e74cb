/*
 * Maps a list entry from snake_case JSON keys to camelCase fields; groups is a string list, while
 * custom_attributes stays one unparsed string.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ListItemDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("groups")
    val groups: List<String>? = null,
    @SerializedName("custom_attributes")
    val customAttributes: String? = null
) : Serializable
