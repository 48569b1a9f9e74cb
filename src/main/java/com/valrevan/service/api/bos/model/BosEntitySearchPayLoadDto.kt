/*
 * Request body for an entity search: search text, where to search, response entity type and
 * country, each optional.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BosEntitySearchPayLoadDto(
    @SerializedName("search") val search: String? = null,
    @SerializedName("searchWhere") val searchWhere: String? = null,
    @SerializedName("entityTypeResponse") val entityTypeResponse: String? = null,
    @SerializedName("country") val country: String? = null
) : Serializable
