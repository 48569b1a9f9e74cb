/*
 * An abstract fragment that builds one MfaQuestionView per question, taken from the serialized
 * MfaQuestions stored by getBundle. It also serves as the MfaAnswersView for an injected
 * ActionPresenter, which is attached in onResume and detached in onPause. Answers are read from
 * the question views in list order. Answers passed to showAnswers are sent on to the host
 * activity, which must implement MfaAnswersListener. Subclasses supply setUpViews, which runs at
 * attach time before the base class's own attach handling.
 */
package app.injection.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.layout.binding.FragmentMfaChallangeQuestionBinding
import app.mfa.MfaAnswersView
import app.mfa.MfaQuestionView
import app.mfa.items.ActionPresenter
import app.platform.SdkVersion
import tracing.ClickTracer
import app.view.BaseFragment2
import au.com.valrevan.repository.mfa.model.MfaAnswers
import au.com.valrevan.repository.mfa.model.MfaQuestion
import au.com.valrevan.repository.mfa.model.MfaQuestions
import au.com.valrevan.utils.KeyboardUtils
import au.com.valrevan.utils.setTextOrHide
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty
import javax.inject.Inject

/**
 * The mfa question fragment class that used to hold the [MfaQuestionView]s and submit button.
 * It should be extended by subclasses.
 */
abstract class MfaChallengeQuestionFragment : BaseFragment2(), MfaAnswersView {

    private var binding: FragmentMfaChallangeQuestionBinding by viewBindingLifeCycleAwareProperty()

    /**
     * Filled in onCreateView, so reading it earlier throws. If two questions are equal, toMap
     * keeps only the later view, even though both views are added to the layout.
     */
    lateinit var mapQuestionToView: Map<MfaQuestion, MfaQuestionView>

    @Inject
    lateinit var presenter: ActionPresenter

    /**
     * Set when the context attaches and cleared on detach; answers arriving after detach are
     * dropped by the null-safe call.
     */
    private var answerListener: MfaAnswersListener? = null

    private fun onSubmitClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            submitAnswers(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun submitAnswers(view: View) {
        // Submitting only asks the presenter to reload; this fragment sends nothing with the call.
        presenter.reload()
    }

    /**
     * Throws IllegalStateException when the arguments hold no MfaQuestions, for example when
     * getBundle was not used.
     */
    open fun getQuestions(): MfaQuestions {
        val bundle = requireArguments()
        return (if (SdkVersion.isTiramisuOrLater()) bundle.getSerializable(ARG_QUESTIONS, MfaQuestions::class.java)
        else bundle.getSerializable(ARG_QUESTIONS) as? MfaQuestions)
            ?: error("Use getBundle to start this fragment")
    }

    fun showError(errorText: String) {
        binding.mfaErrorTextView.setTextOrHide(errorText)
    }

    override fun showAnswers(answers: MfaAnswers) {
        // Passing an empty string clears any error shown earlier before the answers go to the
        // host.
        binding.mfaErrorTextView.setTextOrHide("")
        answerListener?.onAnswersSelected(answers)
    }

    override fun clearAnswers() {
        // Shows the keyboard on the first question's field, first in list order because the map
        // keeps insertion order; with no questions nothing happens.
        mapQuestionToView.values
            .firstOrNull()
            ?.edtText
            ?.let { KeyboardUtils.showKeyboard(requireActivity(), it) }
    }

    override fun onContextAttached(context: Context) {
        // Subclass setup runs before the base class handles the attach.
        setUpViews()
        super.onContextAttached(context)

        try {
            // The host activity must implement MfaAnswersListener, or attaching fails with a
            // ClassCastException.
            answerListener = activity as MfaAnswersListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "Make sure your parent fragment/activity implements${MfaAnswersListener::class.java.simpleName}"
            )
        }
    }

    override fun getAnswers(): MfaAnswers {
        // The answers follow the question order of the arguments, because the LinkedHashMap built
        // by toMap keeps insertion order.
        return MfaAnswers(mapQuestionToView.map { it.value.answer })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMfaChallangeQuestionBinding.inflate(inflater)

        // inflate MfaQuestionViews in layout and map each question to its view
        mapQuestionToView = getQuestions().list
            .map {
                // Each view uses the root's context, shows its question and is appended to
                // detailsLayout, so the on-screen order matches the list.
                MfaQuestionView(binding.root.context).apply {
                    setQuestion(it)
                    binding.detailsLayout.addView(this)
                }.let { view -> it to view }
            }
            .toMap()

        // valueText acts as the submit button.
        binding.valueText.setOnClickListener(::onSubmitClick)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        answerListener = null
    }

    override fun onPause() {
        super.onPause()
        // Together with onResume, this keeps the presenter bound to this view only while the
        // fragment is resumed.
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    override fun requestFocus() {
        // Focuses the first question's field, if there is one.
        val edt = mapQuestionToView.values.firstOrNull()?.edtText
        edt?.requestFocus()
    }

    abstract fun setUpViews()

    companion object Factory {

        private const val ARG_QUESTIONS = "questions"

        // The only supported way to build this fragment's arguments, since getQuestions reads the
        // same key.
        fun getBundle(questions: MfaQuestions) = Bundle().apply {
            putSerializable(ARG_QUESTIONS, questions)
        }
    }
}
