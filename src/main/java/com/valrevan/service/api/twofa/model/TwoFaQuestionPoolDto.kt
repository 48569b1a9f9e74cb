/*
 * Holds the question pool as a list of question lists, so its questions come in nested groups.
 */
package com.valrevan.service.api.twofa.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

import java.util.ArrayList

class TwoFaQuestionPoolDto : Dto() {

    @SerializedName("question_pool")
    var questionPool: ArrayList<TwoFaQuestionListDto>? = null
}
