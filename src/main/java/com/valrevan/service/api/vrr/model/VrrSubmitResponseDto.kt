/*
 * Maps the nested response payload: a resource id, a template string and eligibility details
 * parsed as VrrSubmitDto.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

data class VrrSubmitResponseDto(
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("template")
    val template: String? = null,
    @SerializedName("eligibility")
    val eligibility: VrrSubmitDto? = null
)
