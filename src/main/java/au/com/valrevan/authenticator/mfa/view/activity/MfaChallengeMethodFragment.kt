/*
 * Hosts the challenge-method step of the MFA challenge screen. It takes its dependencies from the
 * host activity's component, closes that activity when the idle state is shown, and leaves
 * hideRetry empty.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.os.Bundle
import app.injection.account.BasePushNotificationFragment

class MfaChallengeMethodFragment : BasePushNotificationFragment() {

    override fun injectDependencies() {
        (requireActivity() as AuthenticatorMfaChallengeActivity).getComponent().injectChallengeMethod(this)
    }

    override fun showIdle() {
        (requireActivity() as AuthenticatorMfaChallengeActivity).finish()
    }

    override fun hideRetry() {
    }

    companion object Factory {

        /**
         * A null hasMoreOptions gives a fragment with no arguments Bundle at all, so the key is
         * absent rather than set to false.
         */
        fun newInstance(hasMoreOptions: Boolean?) = if (hasMoreOptions != null) {
            MfaChallengeMethodFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("challenge_type_has_more_options", hasMoreOptions)
                }
            }
        } else {

            MfaChallengeMethodFragment()
        }
    }
}
