/*
 * Gson reads a "tags" array into tags; TagsDto carries this object under its "data" key.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagData (
    @SerializedName("tags") val tags : List<Tag>
):Serializable
