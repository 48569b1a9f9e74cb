/*
 * Envelope Gson parses first; the tag payload sits under the response's "data" key.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagsDto constructor(
    @SerializedName("data")
    val data: TagData
) : Serializable
