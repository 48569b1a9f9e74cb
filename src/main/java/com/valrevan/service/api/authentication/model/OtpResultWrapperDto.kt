/*
 * Reads an OtpResultDto from the JSON key "response".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OtpResultWrapperDto(
        @SerializedName("response")
        val result: OtpResultDto
)
