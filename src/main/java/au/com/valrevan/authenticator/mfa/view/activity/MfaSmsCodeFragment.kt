/*
 * SMS code entry step of the MFA challenge screen. It is injected from the host activity's
 * component, which also supplies the analytics tracker used to record this screen each time the
 * fragment resumes.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import app.injection.account.BaseEnterSmsCodeFragment
import analytics2.AnalyticsTracker
import analytics2.trackScreenOnly
import app.screens.AppScreen
import javax.inject.Inject

class MfaSmsCodeFragment : BaseEnterSmsCodeFragment() {

    companion object Factory {

        fun newInstance() = MfaSmsCodeFragment()
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun initComponents() {
        (requireActivity() as AuthenticatorMfaChallengeActivity)
            .getComponent()
            .injectSmsCode(this)
    }

    override fun onResume() {
        super.onResume()
        // analytics is lateinit, so initComponents must have run before onResume, or this access
        // throws.
        analytics.trackScreenOnly(AppScreen.LOGIN_VERIFY_SMS.label)
    }
}
