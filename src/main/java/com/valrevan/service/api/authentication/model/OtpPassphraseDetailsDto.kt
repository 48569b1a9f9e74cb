/*
 * Carries the fields of a one-time-code passphrase change, and sends phoneNumber under the JSON
 * key "mobile".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller sets only the fields one step needs and Gson, by
 * default, leaves the null ones out.
 */
data class OtpPassphraseDetailsDto(@SerializedName("mobile")
                                   val phoneNumber: String? = null,
                                   @SerializedName("otpCode")
                                   val otpCode: String? = null,
                                   @SerializedName("newPassphrase")
                                   val newPassphrase: String? = null,
                                   @SerializedName("token")
                                   val token: String? = null
)
