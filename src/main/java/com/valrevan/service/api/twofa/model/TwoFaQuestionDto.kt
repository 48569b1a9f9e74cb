/*
 * Holds one numbered question and its answer, as Gson reads them from JSON.
 */
package com.valrevan.service.api.twofa.model

import com.google.gson.annotations.SerializedName

class TwoFaQuestionDto {
    @SerializedName("question_number")
    var questionNumber: Int = 0

    @SerializedName("question")
    var question: String? = null

    @SerializedName("answer")
    var answer: String? = null
}
