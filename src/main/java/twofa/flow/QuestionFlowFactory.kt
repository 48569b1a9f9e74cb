/*
 * Captures the question list, the question index, the optional current question and the earlier
 * answers, then on each call builds a new TwoFaQuestionPresenter with the supplied scheduler,
 * returned as a QuestionPresenterBase.
 */
package twofa.flow

import app.twofa2.QuestionPresenterBase
import app.twofa2.TwoFaQuestionPresenter
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import io.reactivex.Scheduler
import java.util.ArrayList

class QuestionFlowFactory(
    private val questionList: TwoFaQuestionList,
    private val questionIndex: Int,
    private val currentQuestion: TwoFaQuestion?,
    private val previousAnswers: ArrayList<String>
) {

    fun createQuestionFlow(scheduler: Scheduler): QuestionPresenterBase {
        return TwoFaQuestionPresenter(scheduler, questionList, questionIndex, currentQuestion, previousAnswers)
    }
}
