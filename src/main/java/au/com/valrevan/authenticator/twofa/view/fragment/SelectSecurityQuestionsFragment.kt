/*
 * Handles one security-question step of the authenticator setup. The base supplies a question flow
 * module, from which onQuestionsReady injects dependencies. newInstance carries the question list,
 * current index, chosen question and earlier answers as arguments.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import app.twofa.di.ConfirmFragmentComponent
import app.authenticator.getUserComponentDefaults
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import app.twofa.view.RegisterSecurityQuestionsFragment
import twofa.flow.QuestionFlowFactory

class SelectSecurityQuestionsFragment : RegisterSecurityQuestionsFragment() {

    /**
     * Builds a DI component from the activity's user defaults and the given module, then injects
     * this fragment.
     */
    override fun onQuestionsReady(registerSecurityQuestionsUsecaseModule: QuestionFlowFactory) {
        ConfirmFragmentComponent.builder()
            .setDependencies(requireActivity().getUserComponentDefaults())
            .setModule(registerSecurityQuestionsUsecaseModule)
            .build()
            .inject(this)
    }

    companion object {

        fun newInstance(
            twoFaQuestionList: TwoFaQuestionList,
            questionIndex: Int,
            question: TwoFaQuestion?,
            previousAnswers: ArrayList<String>
        ): SelectSecurityQuestionsFragment {
            val fragment = SelectSecurityQuestionsFragment()
            // The base newInstance yields the argument bundle, not a fragment, and that bundle is
            // set on this subclass instance.
            fragment.arguments = RegisterSecurityQuestionsFragment.newInstance(
                twoFaQuestionList,
                questionIndex,
                question,
                previousAnswers
            )
            return fragment
        }
    }
}
