package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.modules.DynamicForms

/** One answered question of the dynamic forms, as it was sent for the interview. */
@Keep
data class DynamicFormQuestionnaireModel(
    val interviewId: String?,
    val questionId: String,
    val questionLabel: String,
    val questionType: DynamicForms.InputType,
    val answer: AnswerModel,
) {
    @Keep
    data class AnswerModel(val value: String)
}
