/*
 * Carries an SMS send count and a token, filled from JSON by Gson.
 */
package com.valrevan.service.api.twofa.model

import com.google.gson.annotations.SerializedName

class SecureCodeDto {
    @SerializedName("smsSendCount")
    var smsSendCount: Int = 0

    @SerializedName("token")
    var token: String? = null
}
