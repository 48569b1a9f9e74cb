/*
 * Nests the password details under the JSON key "iamUser".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OtpPasswordDetailsWrapperDto(
        @SerializedName("iamUser")
        val otpDetailsDto: OtpPasswordDetailsDto
)
