/*
 * Id and name pair that Gson serializes under keys matching the property names.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttachmentDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
) : Serializable
