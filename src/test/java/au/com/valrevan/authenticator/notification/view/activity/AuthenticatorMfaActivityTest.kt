package au.com.valrevan.authenticator.notification.view.activity

import android.widget.TextView
import app.authenticator.getAppComponent
import app.res2.IdRes
import app.res2.R
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaService
import mqui.customview.MqButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A change-password push from the Mock bank, opened as the push service opens it: the screen's
 * presenter comes from MfaActionFactory through the activity's injector.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticatorMfaActivityTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    private fun awaitText(view: TextView, text: String) = repeat(100) {
        if (view.text.toString() != text) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun aPushedChangePasswordShowsItsTitleAndApproveLabel() {
        val accounts = app.getAppComponent().userAccountRepository
        val login = accounts.createAccount("Mock", true)
        accounts.updateSeed(login.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(login.id, "12345678", "Sam", "PB")
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH).format(Date())
        val push = IdentifyMfaNotification(id = "n1", title = "", body = "", macId = "12345678", otpCode = "123456",
            challengeType = MfaService.ChallengeType.PUSH_NOTIFICATION, action = "CHANGE_PASSWORD", activityId = "act-1",
            createdTime = now)

        val screen = Robolectric.buildActivity(AuthenticatorMfaActivity::class.java,
            AuthenticatorMfaActivity.createIntent(app, push, login.id)).setup().get()
        val title = screen.findViewById<TextView>(IdRes.title)
        awaitText(title, app.getString(R.string.mfa_title_change_password))

        assertEquals(app.getString(R.string.mfa_title_change_password), title.text.toString())
        assertEquals(app.getString(R.string.mfa_cta_approve_change), screen.findViewById<MqButton>(IdRes.consentAccept).label)
    }
}
