/*
 * Specialises the base login screen for the MAC carried in the intent and sends its outcomes to
 * authenticator screens. onCreate resets the application through showBiometricPrompt before
 * super.onCreate, then applies window colors and the close-button description. The base callbacks
 * open the locked-MAC, two-factor, dashboard or forgotten-details screens, and finishing also
 * notifies the navigator.
 */
package au.com.valrevan.authenticator.login.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import au.com.valrevan.authenticator.dashboard.view.activity.DashboardActivity
import au.com.valrevan.authenticator.twofa.view.activity.AuthenticatorTwoFaActivity
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorLockedMacActivity
import auth.R
import app.authenticator.getUserComponentDefaults
import app.authenticator.resetApplication
import app.payment2.applyWindowColors
import app.injection.AuthComponent
import app.injection.AuthModule
import login.LoginActivity

/**
 * [LoginActivity] for the MAC passed in the launching intent.
 */
class AuthenticatorLoginWithMacActivity : LoginActivity() {

    override fun injectDependencies() {
        AuthComponent
            .builder()
            .setParentComponent(getUserComponentDefaults())
            .setModule(AuthModule(intent.getStringExtra("EXTRA_MAC")))
            .build()
            .inject(this)
    }

    /**
     * Here the biometric hook only resets the application, and onCreate calls it first so the
     * reset comes before base creation.
     */
    override fun showBiometricPrompt() {
        resetApplication()
    }

    /**
     * showWarning and clearCode both finish through here, so the navigator is told for those exits
     * as well.
     */
    override fun finish() {
        super.finish()
        activityLauncher.finishActivity(this)
    }

    /**
     * Opens the locked screen with a scene transition and keeps this activity alive.
     */
    override fun showStatus(showWarning: Boolean, userTwoFaStatus: String) {
        ContextCompat.startActivity(
            this,
            AuthenticatorLockedMacActivity.newIntent(this, showWarning, userTwoFaStatus),
            ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        )
    }

    override fun showWarning(userTwoFaStatus: String) {
        activityLauncher.startActivity(this, AuthenticatorTwoFaActivity.newIntent(this, userTwoFaStatus))
        finish()
    }

    /**
     * Goes to the dashboard with a fade and then closes this screen.
     */
    override fun clearCode() {
        startActivity(DashboardActivity.createIntent(this))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * The forgotten-details screen opens over this one, which stays unfinished.
     */
    override fun hideOptions() {
        val intent = Intent(this, AuthenticatorForgottenDetailsActivity::class.java)
        val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        ContextCompat.startActivity(this, intent, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        showBiometricPrompt()
        super.onCreate(savedInstanceState)
        applyWindowColors(R.color.window_background)
        setImgCloseDescription(getString(R.string.label_close_login_manual))
    }
}
