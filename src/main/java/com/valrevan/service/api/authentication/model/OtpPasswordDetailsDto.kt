/*
 * Carries the fields of a one-time-code password change, with phoneNumber mapped to the JSON key
 * "mobile".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so one class serves several steps, and Gson by default skips the
 * unset ones.
 */
data class OtpPasswordDetailsDto(@SerializedName("mobile")
                                 val phoneNumber: String? = null,
                                 @SerializedName("otpCode")
                                 val otpCode: String? = null,
                                 @SerializedName("newPassword")
                                 val newPassword: String? = null,
                                 @SerializedName("token")
                                 val token: String? = null
)
