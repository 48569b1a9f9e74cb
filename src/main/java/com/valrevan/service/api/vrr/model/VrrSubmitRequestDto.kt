/*
 * Envelope that puts the resource id payload under a non-null data key.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

data class VrrSubmitRequestDto(
    @SerializedName("data")
    val data: VrrSubmitRequestDataDto
)
