package app.mfa.callbacks

import au.com.valrevan.authenticator.mfa.view.activity.AuthenticatorMfaChallengeActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaChallengeMethodFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaChallengeOptionsFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaQuestionsFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaZaldeLiaFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaSmsCodeFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaVerifyFragment

/**
 * One handler per challenge screen. Each receives the concrete activity or fragment instance, so
 * an implementation works with that exact screen type rather than a shared base type.
 */
interface MfaActivityCallbacks {
    fun handleCreateFlow(fragment: MfaChallengeOptionsFragment)
    fun handleSummary(fragment: MfaQuestionsFragment)
    fun handleReview(fragment: MfaVerifyFragment)
    fun handleConfirm(fragment: MfaChallengeMethodFragment)
    fun handleChallenge(activity: AuthenticatorMfaChallengeActivity)
    fun handleApproval(fragment: MfaSmsCodeFragment)
    fun handleSelection(fragment: MfaZaldeLiaFragment)
}
