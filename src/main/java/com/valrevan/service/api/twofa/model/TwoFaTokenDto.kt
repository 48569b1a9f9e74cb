/*
 * Mirrors a two-factor token from JSON: its type and status, attempt and SMS counts, the mobile
 * number or its last digits, a verification code and answered questions.
 */
package com.valrevan.service.api.twofa.model

import com.google.gson.annotations.SerializedName

class TwoFaTokenDto {
    @SerializedName("token")
    var token: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("attempted")
    var attempted: Int = 0

    @SerializedName("mobileNumber")
    var mobileNumber: String? = null

    @SerializedName("mobileLastDigits")
    var mobileLastDigits: String? = null

    @SerializedName("verificationCode")
    var verificationCode: String? = null

    @SerializedName("smsSendCount")
    var smsSendCount: Int = 0

    @SerializedName("questionAndAnswers")
    var questionAndAnswers: List<TwoFaQuestionDto>? = null
}
