/*
 * Entity search envelope holding a success flag, message, code and matched data, each nullable
 * when absent from JSON.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

data class BosEntitySearchResponseDataDto(
    @SerializedName("response") val response: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("responseCode") val responseCode: String? = null,
    @SerializedName("data") val data: BosEntitySearchResponseDto? = null
)
