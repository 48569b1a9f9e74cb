/*
 * Gson-mapped holder for one MFA question's text and number, both optional.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class MfaQuestionDto(
        @SerializedName("question")
        val question: String? = null,
        @SerializedName("question_number")
        val number: Int? = null
)
