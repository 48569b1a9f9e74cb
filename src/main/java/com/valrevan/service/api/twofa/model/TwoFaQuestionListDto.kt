/*
 * Wraps a nullable list of questions under the JSON key question_list.
 */
package com.valrevan.service.api.twofa.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TwoFaQuestionListDto {

    @SerializedName("question_list")
    var questionList: ArrayList<TwoFaQuestionDto>? = null
}
