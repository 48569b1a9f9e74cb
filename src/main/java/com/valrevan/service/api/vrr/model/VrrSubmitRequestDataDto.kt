package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

/**
 * {
 *   "data": {
 *     "resourceId": "{Resource Id}"
 *   }
 * }
 */
data class VrrSubmitRequestDataDto(
    @SerializedName("resourceId")
    val resourceId: String
)
