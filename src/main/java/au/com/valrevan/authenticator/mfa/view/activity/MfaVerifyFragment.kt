/*
 * Method-list step of the MFA challenge screen, injected in setUpViews from the component of the
 * host AuthenticatorMfaChallengeActivity.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import app.injection.account.MfaMethodListFragment

class MfaVerifyFragment : MfaMethodListFragment() {

    companion object Factory {
        fun newInstance() = MfaVerifyFragment()
    }

    override fun setUpViews() {
        (requireActivity() as AuthenticatorMfaChallengeActivity).getComponent().injectVerify(this)
    }
}
