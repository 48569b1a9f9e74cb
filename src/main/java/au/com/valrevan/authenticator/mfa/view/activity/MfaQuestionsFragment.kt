/*
 * Challenge-questions step of the MFA challenge screen. newInstance stores the questions in the
 * Bundle built by MfaChallengeQuestionFragment.getBundle, and setUpViews injects the fragment from
 * the component of the host AuthenticatorMfaChallengeActivity, which is required as host.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import au.com.valrevan.repository.mfa.model.MfaQuestions
import app.injection.account.MfaChallengeQuestionFragment

class MfaQuestionsFragment : MfaChallengeQuestionFragment() {

    override fun setUpViews() {
        (requireActivity() as AuthenticatorMfaChallengeActivity)
            .getComponent()
            .injectQuestions(this)
    }

    companion object QuestionsFragmentFactory {
        fun newInstance(questions: MfaQuestions) = MfaQuestionsFragment().apply {
            arguments = MfaChallengeQuestionFragment.getBundle(questions)
        }
    }
}
