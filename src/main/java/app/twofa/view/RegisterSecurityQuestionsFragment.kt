/*
 * Lets the user pick one security question from a spinner and type an answer, as one step of a 2FA
 * question flow. When attached, it reads its arguments (built by the companion's newInstance) into
 * a QuestionFlowFactory for the subclass, then binds the parent fragment as its listener. The
 * injected presenter drives the screen through the TwoFaQuestionView methods, but only between
 * onResume and onPause. Typed answers stream into a BehaviorSubject the presenter can read. Next
 * clicks go to the presenter; skip clicks go to the parent listener.
 */
package app.twofa.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.platform.SdkVersion
import app.twofa2.QuestionPresenterBase
import app.view.BaseFragment2
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import au.com.valrevan.view.styledtextview.AnimatedErrorTextView
import au.com.valrevan.widget.TextChangedForwarder
import contract.TwoFaQuestionView
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import listeners.SelectSecurityQuestionsListener
import au.com.valrevan.authenticator.R.anim as Anim
import au.com.valrevan.authenticator.R.layout as LayoutIds
import au.com.valrevan.authenticator.R.id as ViewIds
import tracing.ClickTracer
import twofa.flow.QuestionFlowFactory

/**
 * Lets the user pick a security question from a spinner and enter an answer.
 */
abstract class RegisterSecurityQuestionsFragment : BaseFragment2(), TwoFaQuestionView {

    /**
     * Set in onContextAttached and cleared in onDetach; every call goes through ?., so after
     * detach a selection or skip silently does nothing.
     */
    private var listener: SelectSecurityQuestionsListener? = null

    @Inject lateinit var mRegisterSecurityQuestionsPresenter: QuestionPresenterBase

    lateinit var mSpinner: Spinner

    lateinit var mTxtTitle: TextView

    lateinit var mAnswer: EditText

    lateinit var mTxtError: AnimatedErrorTextView

    /**
     * Seeded with an empty string so a subscriber always gets a current answer at once, even
     * before the user types. It belongs to the fragment rather than the view, so a re-inflated
     * answer field feeds the same subject.
     */
    private val answerSubject: BehaviorSubject<String> =
        BehaviorSubject.createDefault("")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(LayoutIds.fragment_register_security_questions, container, false)

        mSpinner = rootView.findViewById(ViewIds.spinner)
        mTxtTitle = rootView.findViewById(ViewIds.txt_title)
        mAnswer = rootView.findViewById(ViewIds.et_answer)
        mTxtError = rootView.findViewById(ViewIds.txt_error)

        // Both buttons go through the trace wrappers below, so every click is bracketed by
        // ClickTracer calls.
        rootView.findViewById<View>(ViewIds.btn_next).setOnClickListener { view -> traceNextClick(view) }
        rootView.findViewById<View>(ViewIds.btn_skip).setOnClickListener { view -> traceSkipClick(view) }

        // Each edit of the answer field is pushed into answerSubject, which getAnswerSubject
        // exposes to the presenter.
        mAnswer.addTextChangedListener(TextChangedForwarder(answerSubject))

        return rootView
    }

    /**
     * Attach the fragment to the given [context].
     */
    override fun onContextAttached(context: Context) {
        val listArguments = requireArguments()
        // From Tiramisu on, the typed lookup returns null on a missing entry, which becomes an
        // IllegalArgumentException. The older branch casts directly, so a missing list fails at
        // the cast instead.
        val questionList: TwoFaQuestionList = if (SdkVersion.isTiramisuOrLater()) {
            listArguments.getSerializable(TWO_FA_QUESTIONS_LIST, TwoFaQuestionList::class.java)
                ?: throw IllegalArgumentException("Missing Serializable for $TWO_FA_QUESTIONS_LIST")
        } else {
            listArguments.getSerializable(TWO_FA_QUESTIONS_LIST) as TwoFaQuestionList
        }
        // getInt returns 0 when the key is absent, so a missing position means the first question.
        val currentQuestionListPosition = requireArguments().getInt(TWO_FA_QUESTIONS_LIST_POSITION)
        val selectionArguments = requireArguments()
        // Optional: null when there was no earlier choice; on older versions `as?` also gives null
        // for a value of another type.
        val previousSelectedQuestion: TwoFaQuestion? = if (SdkVersion.isTiramisuOrLater()) {
            selectionArguments.getSerializable(TWO_FA_PREVIOUS_SELECTED_QUESTION, TwoFaQuestion::class.java)
        } else {
            selectionArguments.getSerializable(TWO_FA_PREVIOUS_SELECTED_QUESTION) as? TwoFaQuestion
        }
        val answersArguments = requireArguments()
        // The element type of the list cannot be checked at runtime, so the cast to
        // ArrayList<String> is unchecked; the `!!` below throws if the entry is absent, although
        // newInstance always stores a list.
        @Suppress("UNCHECKED_CAST")
        val previousAnswers = (if (SdkVersion.isTiramisuOrLater()) {
            answersArguments.getSerializable(PREVIOUS_ANSWERS, ArrayList::class.java)
        } else {
            answersArguments.getSerializable(PREVIOUS_ANSWERS) as? ArrayList<*>
        }) as ArrayList<String>?

        onQuestionsReady(
            QuestionFlowFactory(
                questionList,
                currentQuestionListPosition,
                previousSelectedQuestion,
                previousAnswers!!
            )
        )

        // The subclass receives the factory before the base attach step runs and before listener
        // is set, so onQuestionsReady must not rely on listener.
        super.onContextAttached(context)

        try {
            // The listener has to be the parent fragment, not the activity; a parent of another
            // type is rethrown as a ClassCastException that names the required interface.
            listener = parentFragment as SelectSecurityQuestionsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Make sure your parent fragment/activity implements" + SelectSecurityQuestionsListener::class.java.simpleName)
        }
    }

    /**
     * Detach the fragment from its current context.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Handle resuming of the fragment.
     */
    override fun onResume() {
        super.onResume()
        // The presenter holds this view only while the fragment is resumed; onPause detaches it
        // again.
        mRegisterSecurityQuestionsPresenter.onAttach(this)
    }

    /**
     * Handle pausing of the fragment.
     */
    override fun onPause() {
        super.onPause()
        mRegisterSecurityQuestionsPresenter.onDetach()
    }

    /**
     * Get the position of the question selected on the spinner.
     */
    override fun getSelectedQuestionPosition(): Int = mSpinner.selectedItemPosition

    /**
     * Forward the selected question to the listener.
     */
    override fun onQuestionSelected(position: Int, question: TwoFaQuestion) {
        listener?.onQuestionSelected(position, question)
    }

    /**
     * Called when the user selects next
     */
    fun onClickNext() {
        // The presenter decides what Next means, such as validating the answer or showing an
        // error.
        mRegisterSecurityQuestionsPresenter.onPrimaryAction()
    }

    /**
     * Called when the user requests to skip.
     */
    fun onSkipRequested() {
        // Skipping only asks the parent to hide progress; the presenter is not told.
        listener?.hideProgress()
    }

    /**
     * Check if the error text is being shown.
     *
     * @return **True** if error text is being shown.
     */
    override fun isErrorVisible(): Boolean {
        // isShown is true only when the error view and all its ancestors are visible and attached
        // to a window.
        return mTxtError.isShown
    }

    /**
     * Play an animation on the error TextView.
     */
    override fun showErrorAnimation() {
        mTxtError.startAnimation(AnimationUtils.loadAnimation(activity, Anim.error_animation))
    }

    /**
     * Display an error message.
     *
     * @param message The message to display.
     */
    override fun showError(message: String) {
        // Only the text changes; visibility is left to the other error methods.
        mTxtError.text = message
    }

    /**
     * Hide the error TextView.
     */
    override fun clearError() {
        mTxtError.hide()
    }

    /**
     * Set the title text
     */
    override fun setTitle(title: String) {
        mTxtTitle.text = title
    }

    /**
     * Set the currently selected position on the spinner.
     */
    override fun setSelectedPosition(position: Int) {
        mSpinner.setSelection(position)
    }

    /**
     * Return the subject fed by the text changes of the answer field.
     */
    override fun getAnswerSubject(): BehaviorSubject<String> = answerSubject

    /**
     * Show the given list of security questions on the spinner.
     */
    override fun showQuestions(questions: TwoFaQuestionList) {
        // Questions with null text are dropped, so spinner positions count only questions that
        // have text: for [A, null, C], choosing C gives position 1 although C is at index 2 in
        // questionList.
        val itemList = questions.questionList.mapNotNull { it.question }
        // requireActivity throws if the fragment is not attached when the presenter calls this.
        val adapter = ArrayAdapter(requireActivity(), LayoutIds.spinner_item, itemList)
        adapter.setDropDownViewResource(LayoutIds.spinner_dropdown_item)
        mSpinner.adapter = adapter
    }

    /**
     * Set the text entered on the answer field.
     */
    override fun setAnswerText(answer: String) {
        mAnswer.setText(answer)
    }

    /**
     * Called when [onAttachToContext] has finished reading fragment arguments.
     */
    abstract fun onQuestionsReady(questionFlowFactory: QuestionFlowFactory)

    /**
     * The factory builds only the arguments Bundle; the caller creates the concrete subclass and
     * sets the Bundle as its arguments.
     */
    companion object Factory {
        // These keys are shared by newInstance and onContextAttached and must stay the same in
        // both.
        private const val TWO_FA_QUESTIONS_LIST = "two_fa_question_list"
        private const val TWO_FA_QUESTIONS_LIST_POSITION = "two_fa_question_list_position"
        private const val TWO_FA_PREVIOUS_SELECTED_QUESTION = "two_fa_question_previous_selection"
        private const val PREVIOUS_ANSWERS = "previous_answers"

        fun newInstance(
            twoFaQuestionList: TwoFaQuestionList,
            currentQuestionListPosition: Int,
            previousSelectedQuestion: TwoFaQuestion?,
            previousAnswers: ArrayList<String>
        ): Bundle {
            return Bundle().apply {
                putSerializable(TWO_FA_QUESTIONS_LIST, twoFaQuestionList)
                putInt(TWO_FA_QUESTIONS_LIST_POSITION, currentQuestionListPosition)
                // A null previous question is stored as null, which onContextAttached reads back
                // as "no earlier choice".
                putSerializable(TWO_FA_PREVIOUS_SELECTED_QUESTION, previousSelectedQuestion)
                putSerializable(PREVIOUS_ANSWERS, previousAnswers)
            }
        }
    }

    /**
     * The finally block makes sure onClickExit runs even when the click handler throws, so every
     * enter call is matched by an exit.
     */
    private fun traceNextClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            handleNextClick(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun traceSkipClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            handleSkipClick(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun handleNextClick(view: View) {
        onClickNext()
    }

    private fun handleSkipClick(view: View) {
        onSkipRequested()
    }

}
