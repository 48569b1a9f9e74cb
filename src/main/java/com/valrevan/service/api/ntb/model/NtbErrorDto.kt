/*
 * Models an error body; every field defaults to null so that partial or empty error JSON still
 * deserializes.
 */
package com.valrevan.service.api.ntb.model

import com.valrevan.service.api.account.model.ErrorDto
import com.valrevan.service.api.bos.model.ErrorDetailsDto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NtbErrorDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("details")
    val details: ErrorDetailsDto? = null,
    @SerializedName("http_status")
    val httpStatus: String? = null,
    @SerializedName("errors")
    val errorList: List<ErrorDto>? = null,
    @SerializedName("http_status_code")
    val httpStatusCode: Long? = null
): Serializable
