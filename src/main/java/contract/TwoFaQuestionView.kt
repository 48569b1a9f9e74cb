/*
 * A screen contract only: the presenter reads the picked question's position and the answer typed,
 * and drives the title, error state and question list.
 */
package contract

import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import io.reactivex.subjects.BehaviorSubject

/** One security question step: a question picked from a list, and its answer. */
interface TwoFaQuestionView : MvpView {
    fun getSelectedQuestionPosition(): Int
    fun onQuestionSelected(position: Int, question: TwoFaQuestion)
    fun isErrorVisible(): Boolean
    fun showErrorAnimation()
    fun showError(message: String)
    fun clearError()
    fun setTitle(title: String)
    fun setSelectedPosition(position: Int)
    /**
     * Being a BehaviorSubject, it hands the latest answer to any subscriber that arrives after the
     * answer was typed.
     */
    fun getAnswerSubject(): BehaviorSubject<String>
    fun showQuestions(questions: TwoFaQuestionList)
    fun setAnswerText(answer: String)
}
