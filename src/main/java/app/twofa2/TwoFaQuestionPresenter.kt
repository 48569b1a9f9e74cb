/*
 * Lets the user pick a question from a list and answer it for one slot. On attach it titles the
 * screen with the slot number, shows the list and restores any earlier selection. Typing clears a
 * visible error. The primary action checks the answer, writes it into the chosen question and
 * hands that question back to the view with the slot position.
 */
package app.twofa2

import app.R
import contract.TwoFaQuestionView
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import io.reactivex.Scheduler

class TwoFaQuestionPresenter(

    private val mUiScheduler: Scheduler,
    private val mTwoFaQuestionList: TwoFaQuestionList,
    private val mQuestionListPosition: Int,
    private var selectedQuestion: TwoFaQuestion?,
    private val mPreviousAnswers: ArrayList<String>

) : QuestionPresenterBase() {

    /**
     * Finds the question whose questionNumber matches the selection; a null selection or a missing
     * match throws.
     */
    private fun highlightSelectedQuestion(twoFaQuestionList: TwoFaQuestionList, selectedQuestion: TwoFaQuestion?) {
        val position =
            twoFaQuestionList.questionList.indexOfFirst { twoFaQuestion -> selectedQuestion != null && twoFaQuestion.questionNumber == selectedQuestion.questionNumber }
        if (position == -1) {
            throw RuntimeException("Selection question not found in the list of questions")
        }
        view?.setSelectedPosition(position)
    }

    private fun subscribeToAnswers() {
        view!!.getAnswerSubject().observeOn(mUiScheduler).subscribe(onNext = { answer ->
            val questionView = view
            if (questionView?.isErrorVisible() == true) {
                questionView?.clearError()
            }
        })
    }

    override fun onPrimaryAction() {
        val questionView = view ?: return
        val answer = questionView.getAnswerSubject().value

        if (questionView.isErrorVisible()) {
            questionView.clearError()
        }

        // Null and empty answers are rejected, but whitespace-only text passes this check.
        if (answer == null || answer.isEmpty()) {
            questionView.showError(questionView.getResourceString(R.string.two_fa_empty_answer))
            return
        }

        val questionPosition = questionView.getSelectedQuestionPosition()
        if (questionPosition < mTwoFaQuestionList.questionList.size) {
            // Only answers stored before this slot's index are compared; for example, slot 2
            // checks entries 0 and 1.
            if (!mPreviousAnswers.isEmpty() && mPreviousAnswers.subList(0, mQuestionListPosition).contains(answer)) {
                questionView.showError(questionView.getResourceString(R.string.two_fa_duplicate_answer))
                return
            }

            // The answer is then written into the list's own question object.
            val selectedQuestion = mTwoFaQuestionList.questionList[questionPosition]
            this.selectedQuestion = selectedQuestion

            //inject answer
            selectedQuestion.answer = answer

            //inform new question data
            questionView.onQuestionSelected(this.mQuestionListPosition, selectedQuestion)

        } else {
            throw RuntimeException("Selected question index cannot be more than the size of list")
        }
    }

    override fun onAttach(view: TwoFaQuestionView) {
        super.onAttach(view)
        subscribeToAnswers()

        // Slot positions start at zero and the title shows position + 1, so slot 0 reads as
        // question 1.
        view.setTitle(view.getResourceString(R.string.two_fa_question_title, (mQuestionListPosition + 1).toString()))
        view.showQuestions(mTwoFaQuestionList)

        selectedQuestion?.let {
            // Restoring a selection requires its answer to be non-null.
            view.setAnswerText(it.answer!!)
            highlightSelectedQuestion(mTwoFaQuestionList, selectedQuestion)
        }

    }
}
