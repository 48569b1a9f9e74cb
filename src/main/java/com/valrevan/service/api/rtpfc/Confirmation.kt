/*
 * Holds a Gson-mapped lead-in text and an optional list of checklist lines.
 */
package com.valrevan.service.api.rtpfc

import com.google.gson.annotations.SerializedName

data class Confirmation(
    @SerializedName(value = "introduction")
    var introduction: String?,
    @SerializedName(value = "content_list")
    val contentList: List<String>?
)
