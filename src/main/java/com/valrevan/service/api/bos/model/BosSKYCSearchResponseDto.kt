/*
 * Search response holding a response flag, message, response code, application id, and the full
 * result nested under "data". Every field is nullable.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

data class BosSKYCSearchResponseDto(
    @SerializedName("response")
    val response : Boolean? = null,
    @SerializedName("message")
    val message : String? = null,
    @SerializedName("responseCode")
    val responseCode : String? = null,
    @SerializedName("applicationId")
    val applicationId : String? = null,
    @SerializedName("data")
    val data : BosKYCCreateAppResponseDto? = null
)
