/*
 * Sends the property mac under the JSON key "user_id" and phone under "mobile".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OtpUnlockMacDto(
        @SerializedName("user_id")
        val mac: String?,
        @SerializedName("mobile")
        val phone: String?
)
