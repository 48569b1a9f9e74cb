/*
 * Shows the outcome of a recovery flow and can send the user on to log-in. setupViews builds a
 * component on the user component and has it handle this activity. The companion factories build
 * the intents that open the screen, one per outcome payload. continueToLogin resets the app,
 * clears the task and starts the log-in options screen.
 */
package au.com.valrevan.authenticator.recover.view.activity

import android.content.Context
import android.content.Intent
import app.authenticator.NavigatorImpl
import app.authenticator.getUserComponent
import app.authenticator.resetApplication
import au.com.valrevan.utils.isRooted
import app.recover.callbacks.RecoverResultComponent
import app.di.recover.SupportModule
import app.auth.FailedPayload
import app.auth.RecoveryResultActivity
import app.auth.SuccessMacSentPayload
import app.auth.SuccessPasswordResetPayload
import app.auth.SuccessUnlockMacPayload

class AuthenticatorRecoverDetailsResultActivity : RecoveryResultActivity() {

    override fun setupViews() {
        RecoverResultComponent.builder()
            .appComponent(getUserComponent(this))
            .supportModule(SupportModule())
            .build()
            .handleRecoverDetailsResult(this)
    }

    /**
     * Steps run in this order: resetApplication, then finishAffinity, which closes this activity
     * and those below it in the task, then the log-in options intent built from the username and
     * the rooted flag.
     */
    override fun continueToLogin(username: String?) {
        resetApplication(this)
        finishAffinity()
        activityLauncher.startActivity(this, NavigatorImpl.loginOptionsIntent(username, applicationContext.isRooted))
    }

    /**
     * Each factory stores its payload under its own extra key, and that key string is what tells
     * the four outcomes apart inside the intent.
     */
    companion object {
        fun createUnlockSuccessIntent(context: Context, data: SuccessUnlockMacPayload): Intent =
            Intent(context, AuthenticatorRecoverDetailsResultActivity::class.java).putExtra("dataUnlockSuccessMac", data)

        fun createMacSuccessIntent(context: Context, data: SuccessMacSentPayload): Intent =
            Intent(context, AuthenticatorRecoverDetailsResultActivity::class.java).putExtra("dataRecoverSuccessMac", data)

        fun createPasswordSuccessIntent(context: Context, data: SuccessPasswordResetPayload): Intent =
            Intent(context, AuthenticatorRecoverDetailsResultActivity::class.java).putExtra("dataRecoverSuccessPassword", data)

        fun createFailedIntent(context: Context, data: FailedPayload): Intent =
            Intent(context, AuthenticatorRecoverDetailsResultActivity::class.java).putExtra("dataRecoverFailed", data)
    }
}
