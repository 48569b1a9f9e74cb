/*
 * Describes an MFA question group by id and its question and answer counts, in two forms: counts
 * only, or counts plus the questions themselves.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.model.MfaQuestions
import java.io.Serializable

/**
 * Abstract class for mfa questions. Can be constructed with or without actual [MfaQuestions]
 */
sealed class MfaQuestionGroup(
    val id: String,
    val questionCount: Int,
    val answerCount: Int
) : Serializable {

    /**
     * Holds only the id and counts, for when the questions are not yet needed.
     */
    class BasicMfaQuestionGroup(
        id: String,
        questionCount: Int,
        answerCount: Int
    ) : MfaQuestionGroup(id, questionCount, answerCount)

    /**
     * Passes the shared fields up to the base class and keeps the questions itself.
     */
    class MfaQuestionGroupWithQuestions(questions: MfaQuestions,
                                        id: String,
                                        questionCount: Int,
                                        answerCount: Int) : MfaQuestionGroup(id, questionCount, answerCount) {
        val questions: MfaQuestions = questions
    }
}
