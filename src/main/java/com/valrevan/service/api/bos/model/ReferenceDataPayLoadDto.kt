/*
 * Pairs a reference list name with a list of group strings, and serves as the element type of
 * ReferenceDataRequestDto.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReferenceDataPayLoadDto(
    @SerializedName("list_name")
    val listName: String? = null,
    @SerializedName("groups")
    val groups: List<String>? = null,
) : Serializable
