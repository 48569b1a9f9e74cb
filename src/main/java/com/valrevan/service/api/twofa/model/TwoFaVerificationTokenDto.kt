/*
 * Sends a challenge token and type, up to two answers, and the installation id.
 */
package com.valrevan.service.api.twofa.model

import com.google.gson.annotations.SerializedName

class TwoFaVerificationTokenDto {
    @SerializedName("token")
    var challengeToken: String? = null

    @SerializedName("type")
    var challengeType: String? = null

    @SerializedName("answer1")
    var challengeAnswer1: String? = null

    @SerializedName("answer2")
    var challengeAnswer2: String? = null

    @SerializedName("installationId")
    var installationId: String? = null
}
