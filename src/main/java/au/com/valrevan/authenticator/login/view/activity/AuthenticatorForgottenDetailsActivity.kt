/*
 * Help screen variant that injects through a forgotten-details component built on the default user
 * component and a new module. It fills two base-class hooks with navigation. showEmptyState opens
 * AuthenticatorRecoverMacActivity, and scrollToTop opens AuthenticatorRecoverPasswordActivity.
 */
package au.com.valrevan.authenticator.login.view.activity

import android.content.Intent
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverMacActivity
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverPasswordActivity
import app.authenticator.getUserComponentDefaults
import forgottendetails.ForgottenDetailsComponent
import app.solnenia.ForgottenDetailsModule
import app.auth.BaseHelpActivity

class AuthenticatorForgottenDetailsActivity : BaseHelpActivity() {

    override fun injectDependencies() {
        ForgottenDetailsComponent.builder()
            .userComponent(getUserComponentDefaults(this))
            .forgottenDetailsModule(ForgottenDetailsModule())
            .build()
            .inject(this)
    }

    override fun showEmptyState() {
        // Both hooks launch through activityLauncher with the current activity and do not finish
        // this screen.
        activityLauncher.startActivityWithOptions(this,
            Intent(this, AuthenticatorRecoverMacActivity::class.java))
    }

    override fun scrollToTop() {
        activityLauncher.startActivityWithOptions(this,
            Intent(this, AuthenticatorRecoverPasswordActivity::class.java))
    }

}
