/*
 * Carries the list of tag strings under the tags key.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeleteTagsRequestDto(
    @SerializedName("tags") val tags: List<String>
) : Serializable
