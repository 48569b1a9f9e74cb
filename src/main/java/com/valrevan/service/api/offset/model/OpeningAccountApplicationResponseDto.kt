/*
 * Models an opening-account application reply whose status reuses the NTB status type and whose
 * details sit in an offset payload.
 */
package com.valrevan.service.api.offset.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.ntb.model.NtbApplicationResponseDto
import java.io.Serializable

/**
 * Each property is nullable with a null default, so absent keys stay null.
 */
data class OpeningAccountApplicationResponseDto(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("time_to_live")
    val timeToLive: Int? = null,

    @SerializedName("status")
    val status: NtbApplicationResponseDto.Status? = null,

    @SerializedName("created_date")
    val createdDate: String? = null,

    @SerializedName("payload")
    val payload: OffsetApplicationResponsePayloadDto? = null

) : Serializable
