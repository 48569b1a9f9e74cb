/*
 * Wraps a single nullable Gson-mapped text, used for the submitted and transaction messages.
 */
package com.valrevan.service.api.rtpfc

import com.google.gson.annotations.SerializedName

data class Introduction(
    @SerializedName(value = "introduction")
    var introduction: String?
)
