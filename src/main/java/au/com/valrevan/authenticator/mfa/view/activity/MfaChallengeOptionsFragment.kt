/*
 * Hosts the challenge-options step of the MFA challenge screen and is injected from the host
 * activity's component. Showing idle closes the host, while hideRetry opens the login options
 * screen with custom enter and exit animations.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.os.Bundle
import app.injection.account.PushNotificationChallengeFragment
import app.authenticator.NavigatorImpl
import core.R

class MfaChallengeOptionsFragment : PushNotificationChallengeFragment() {

    override fun initViews() {
        (requireActivity() as AuthenticatorMfaChallengeActivity).getComponent().injectChallengeOptions(this)
    }

    override fun showIdle() {
        (requireActivity() as AuthenticatorMfaChallengeActivity).finish()
    }

    override fun hideRetry() {
        // If navigator is null, no activity starts, but the transition override on the next line
        // still runs.
        navigator?.startActivity(baseActivity, NavigatorImpl.loginOptionsIntent(isRooted = false))
        requireActivity().overridePendingTransition(R.anim.transition_enter, R.anim.transition_exit)
    }

    companion object Factory {

        /**
         * A null hasMoreOptions leaves arguments unset, so the key is absent rather than false.
         */
        fun newInstance(hasMoreOptions: Boolean?) = if (hasMoreOptions != null) {
            MfaChallengeOptionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("challenge_type_has_more_options", hasMoreOptions)
                }
            }
        } else {

            MfaChallengeOptionsFragment()
        }
    }
}
