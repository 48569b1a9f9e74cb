/*
 * Collects email, mobile number, answered questions and installation id into one request body;
 * every field starts null.
 */
package com.valrevan.service.api.twofa.model

import com.google.gson.annotations.SerializedName

class TwoFaRegistrationRequestDto {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("mobileNumber")
    var mobileNumber: String? = null

    @SerializedName("questionAndAnswers")
    var questionAndAnswers: List<TwoFaQuestionDto>? = null

    @SerializedName("installationId")
    var installationId: String? = null
}
