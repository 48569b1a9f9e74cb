/*
 * Pairs an answer string with its question number, and both are required non-null fields.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class MfaAnswerDto(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("question_number")
    val number: Int
)
