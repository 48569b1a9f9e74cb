/*
 * Carries an application's nullable status, typed by NtbApplicationResponseDto, and an optional
 * cancel reason.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.ntb.model.NtbApplicationResponseDto
import java.io.Serializable

data class ApplicationDetails(
    @SerializedName("status") val status: NtbApplicationResponseDto.Status? = null,
    @SerializedName("cancel_reason") val cancelReason: String? = null
) : Serializable
