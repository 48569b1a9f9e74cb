/*
 * Change-password screen: setupInjection reads the user id and PasswordState from the launch
 * extras, builds a ChangePasswordComponent scoped to that user with a RecoverUseCaseModule, and
 * injects it, after which PasswordRecoverFragment is the next step and status is shown with the
 * app.status2 StatusFragment.
 */
package au.com.valrevan.authenticator.user.view.activity

import app.auth.BasePasswordActivity
import app.authenticator.getUserComponent
import app.status2.StatusFragment as AuthenticatorStatusFragment
import app.di.recover.RecoverUseCaseModule
import app.mfa.phone.BasePasswordFragment
import app.passwordrecover.PasswordRecoverFragment
import app.platform.SdkVersion
import app.status.StatusFragment
import au.com.valrevan.repository.user.model.PasswordState
import user.callback.ChangePasswordComponent
import user.callback.ChangePasswordListener

class AuthenticatorChangePasswordActivity : BasePasswordActivity<ChangePasswordListener>() {

    override fun createNextFragment(): BasePasswordFragment = PasswordRecoverFragment()

    /**
     * Returns the app.status2 StatusFragment, imported under an alias, where the app.status type
     * is expected.
     */
    override fun createStatusFragment(statusData: StatusFragment.StatusData): StatusFragment =
        AuthenticatorStatusFragment.newInstance(statusData)

    override fun setupInjection() {
        // A missing intent, missing extras or missing userId all end in IllegalStateException
        // here, so the later extras check only re-reads a bundle already known to exist.
        val userId = intent?.extras?.getString("userId")
            ?: throw IllegalStateException("userId must be provided via intent")

        val builder = ChangePasswordComponent.builder()
            .userComponent(getUserComponent(this, userId))

        val extras = intent.extras ?: throw IllegalArgumentException("Please use newInstance")
        // getSerializable(String, Class) is only available from API 33
        val passwordState = if (SdkVersion.isTiramisuOrLater()) {
            extras.getSerializable("password_state", PasswordState::class.java)
        } else {
            // A value of another type becomes null through as? and then hits the same exception.
            extras.getSerializable("password_state") as? PasswordState
        } ?: throw IllegalArgumentException("Please use newInstance")

        component = builder
            .module(RecoverUseCaseModule(
                passwordState = passwordState,
                disclaimerKey = "disclaimers"
            ))
            .build()

        component.injectInto(this)
    }
}
