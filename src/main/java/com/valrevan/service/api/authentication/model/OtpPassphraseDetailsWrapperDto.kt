/*
 * Nests the passphrase details under the JSON key "iamUser".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OtpPassphraseDetailsWrapperDto(
        @SerializedName("iamUser")
        val otpDetailsDto: OtpPassphraseDetailsDto
)
