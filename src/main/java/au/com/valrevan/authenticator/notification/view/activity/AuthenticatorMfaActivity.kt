package au.com.valrevan.authenticator.notification.view.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.utils.ContextStringChecker

/**
 * The MFA screen of one push: opened by the push service and the MFA notification for the
 * notification and login that [createIntent] hands in, under the extras that
 * `app.mfa2.BaseIdentifyMfaActivity` reads ("notification", "userId"). Written with the members
 * that its callers in the build use; its approve/decline screen is `BaseIdentifyMfaActivity`'s,
 * which it extends once that class comes into the build.
 */
class AuthenticatorMfaActivity : AppCompatActivity() {

    lateinit var utils: ContextStringChecker

    companion object {
        fun createIntent(context: Context, notification: IdentifyMfaNotification, userId: String): Intent =
            Intent(context, AuthenticatorMfaActivity::class.java)
                .putExtra("notification", notification)
                .putExtra("userId", userId)
    }
}
