/*
 * Models an update reply whose single "data" key holds an NtbApplicationResponseDto.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

data class NtbUpdateApplicationResponseDto(
    @SerializedName("data") val data: NtbApplicationResponseDto
)
