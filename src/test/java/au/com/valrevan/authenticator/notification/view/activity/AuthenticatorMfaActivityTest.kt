package au.com.valrevan.authenticator.notification.view.activity

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.recyclerview.widget.RecyclerView
import app.accounts.formatAmount
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.dialog.PromptDialogFragment
import app.res2.IdRes
import app.res2.R
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.login.view.activity.LoginWithPinActivity
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaService
import mqui.customview.MqButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal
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

    /**
     * Whether the composed button inside [button] takes a tap. Its View flag turns on at once, but
     * the composed button follows only at the next frame, and a tap before that is dropped.
     */
    private fun takesClicks(button: ViewGroup) = (button.getChildAt(0) as ViewRootForTest).semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true)
        .any { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH).format(Date())

    /** A Mock login with its seed and a stored login PIN, and its change-password push opened as the push service opens it. */
    private fun openPush(): AuthenticatorMfaActivity {
        val accounts = app.getAppComponent().userAccountRepository
        val login = accounts.createAccount("Mock", true)
        accounts.updateSeed(login.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(login.id, "12345678", "Sam", "PB")
        // The login's session is signed in off the main thread; the screen checks it when it opens.
        app.getUserComponent(login.id).getAccountRepository().checkOtpUnlock("135790").test().awaitCount(1).assertValue(true)
        val push = IdentifyMfaNotification(id = "n1", title = "", body = "", macId = "12345678", otpCode = "123456",
            challengeType = MfaService.ChallengeType.PUSH_NOTIFICATION, action = "CHANGE_PASSWORD", activityId = "act-1",
            createdTime = now())
        return Robolectric.buildActivity(AuthenticatorMfaActivity::class.java,
            AuthenticatorMfaActivity.createIntent(app, push, login.id)).setup().get()
    }

    @Test
    fun aPushedChangePasswordShowsItsTitleAndApproveLabel() {
        val screen = openPush()
        val title = screen.findViewById<TextView>(IdRes.title)
        awaitText(title, app.getString(R.string.mfa_title_change_password))

        assertEquals(app.getString(R.string.mfa_title_change_password), title.text.toString())
        assertEquals(app.getString(R.string.mfa_cta_approve_change), screen.findViewById<MqButton>(IdRes.consentAccept).label)
    }

    /** Approve opens once the request is read to its end; tapping it approves with the Mock bank, logging the login in with its PIN. */
    @Test
    fun approvingAfterReadingToTheEndApprovesWithTheBank() {
        // The app's own session, as the PIN login opens it (without it, Approve first asks for the PIN).
        app.getAppComponent().secureSessionService.checkOtpUnlock("135790").test()
        val pinLogin = Robolectric.buildActivity(LoginWithPinActivity::class.java,
            NavigatorImpl.createLoginIntent(comingFromDashboard = false, addDevice = false, isDeRegistration = false)
                .setClass(app, LoginWithPinActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val pin = pinLogin.supportFragmentManager.findFragmentByTag("TAG_ENTER_PIN_FRAGMENT") as PromptDialogFragment
        "135790".forEach { pin.onKeyPressed(it.toString()) }
        repeat(50) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        assertTrue(app.getAppComponent().sessionManager.isLoggedIn())

        val screen = openPush()
        awaitText(screen.findViewById(IdRes.title), app.getString(R.string.mfa_title_change_password))
        val accept = screen.findViewById<MqButton>(IdRes.consentAccept)
        val scroll = screen.findViewById<ViewGroup>(IdRes.scrollViewContent)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        repeat(500) { if (!(accept.isEnabled && takesClicks(accept))) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } }
        assertTrue(accept.isEnabled && takesClicks(accept))

        accept.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, accept.width / 2f, accept.height / 2f, 0))
        accept.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, accept.width / 2f, accept.height / 2f, 0))
        // The presenter records an approval only once the bank has confirmed it.
        val approved = { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event Mfa - approved") } }
        repeat(1000) { if (!approved()) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } }

        assertTrue("no approval; events: " + ShadowLog.getLogsForTag("Analytics").takeLast(10).map { it.msg }, approved())
        assertEquals(View.VISIBLE, screen.findViewById<View>(IdRes.consentSuccessCode).visibility)
        assertEquals(app.getString(R.string.mfa_success_header_change_password),
            screen.findViewById<TextView>(IdRes.consentSuccessTitle).text.toString())
    }

    /** The detail screen that the push screen started, opened with the intent it was given. */
    private fun openedDetails(screen: AuthenticatorMfaActivity): android.app.Activity {
        val started = shadowOf(screen).nextStartedActivity
        val details = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<android.app.Activity>, started)
            .setup().get()
        repeat(20) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        return details
    }

    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A payment file's "details" open the file screen, which shows the Mock bank's file: its header and one row a party. */
    @Test
    fun aFilesDetailsShowItsHeaderAndRowsFromTheBank() {
        val screen = openPush()
        screen.launchFileDetails(now(), 300000, "0cc30770-74b6-11eb-b801-cdcb7fa039d0")
        val details = openedDetails(screen)

        assertEquals("PAYROLL_MARCH", details.text(R.id.listLabelText))
        assertEquals(BigDecimal("1500.00").formatAmount(), details.text(R.id.labelAmount))
        assertEquals("2 credit transactions", details.text(R.id.labelCreditCount))
        assertEquals("There are 3 transfer transactions in this file", details.text(R.id.labelTransactionDetails))
        assertEquals(3, details.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /** Bank cheques' "details" open the cheque screen with one row a cheque and their total. */
    @Test
    fun bankChequesDetailsShowEachChequeAndTheirTotal() {
        val screen = openPush()
        screen.showTransactions(now(), 300000,
            listOf("Cheque to A Smith" to BigDecimal("10.00"), "Cheque to J Brown" to BigDecimal("5.50")))
        val details = openedDetails(screen)

        assertEquals(BigDecimal("15.50").formatAmount(), details.text(R.id.labelAmount))
        assertEquals("There are 2 cheques in this transaction", details.text(R.id.labelTransactionDetails))
        assertEquals(2, details.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
