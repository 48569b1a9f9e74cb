/*
 * Gson request body carrying the new password under "passphrase" plus an "otp_code" value.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordAuthenticatorDto(
    @SerializedName("passphrase")
    val newPassword: String,
    @SerializedName("otp_code")
    val otpCode: String
)
