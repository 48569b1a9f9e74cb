/*
 * Declares seven callbacks for the MFA screens. Each takes one screen's fragment or activity
 * instance and returns Unit, and the interface sets no order in which they must be called.
 */
package app.mfa.callbacks

import au.com.valrevan.authenticator.mfa.view.activity.AuthenticatorMfaChallengeActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaChallengeMethodFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaChallengeOptionsFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaQuestionsFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaZaldeLiaFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaSmsCodeFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaVerifyFragment

interface MfaActivityCallbacks {
    fun injectChallengeOptions(fragment: MfaChallengeOptionsFragment)
    fun injectQuestions(fragment: MfaQuestionsFragment)
    fun injectVerify(fragment: MfaVerifyFragment)
    fun injectChallengeMethod(fragment: MfaChallengeMethodFragment)
    /**
     * The only entry here that takes an activity rather than a fragment.
     */
    fun inject(activity: AuthenticatorMfaChallengeActivity)
    fun injectSmsCode(fragment: MfaSmsCodeFragment)
    fun injectZaldeLia(fragment: MfaZaldeLiaFragment)
}
