package au.com.valrevan.repository.twoFa.model

import java.io.Serializable

/**
 * a set of 2fa questions
 */
data class TwoFaQuestionList (
        var questionList: ArrayList<TwoFaQuestion> = arrayListOf()
) : Serializable
