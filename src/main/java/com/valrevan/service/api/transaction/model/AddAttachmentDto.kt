/*
 * Gson-serialized pair of a document id and a file name, both nullable and null by default.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddAttachmentDto(
    @SerializedName("documentId") var id: String? = null,
    @SerializedName("fileName") var name: String? = null
) : Serializable
