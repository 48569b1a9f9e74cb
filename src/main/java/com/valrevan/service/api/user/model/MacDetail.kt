/*
 * Serializable Gson model pairing the JSON "id", held as macId, with an "alias"; both default to
 * null.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MacDetail(
    @SerializedName("id")
    val macId: String? = null,
    @SerializedName("alias")
    val alias: String? = null
) : Serializable
