/*
 * Maps a named reference list from the snake_case JSON keys list_name and list_items to nullable
 * properties.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReferenceDataDto(
    @SerializedName("list_name")
    val listName: String? = null,
    @SerializedName("list_items")
    val listItems: List<ListItemDto>? = null,
) : Serializable
