package twofa

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.getAppComponent
import app.authenticator.getUserComponentDefaults
import app.view.ActivityInjector
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromDashboardActivity
import au.com.valrevan.authenticator.twofa.view.fragment.StartTutorialFragment
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.MfaMapItem
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import dashboard.ui.DashboardToggleCallbacks
import mqui.customview.MqStickyButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The 2FA setup's tutorial steps: the push prompt (StartTutorialFragment over FragmentComponent),
 * hosted as the setup screen hosts it, and the practice approval (AuthTutorialFragment) in the
 * activity the dashboard opens by class name, against the Mock bank.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    /**
     * The app component is injected before super.onCreate, as in SeedSummaryTest.Host.
     */
    class Host : BaseMvpActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            ActivityInjector.injectAll(this, getAppComponent())
            super.onCreate(savedInstanceState)
        }
    }

    /** Stands where the setup screen stands, and records what the prompt asks of it. */
    class Setup : Fragment(), DashboardToggleCallbacks {
        /**
         * Each visibility call as text such as "primary true", in order.
         */
        val calls = mutableListOf<String>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.fragment_container }
        override fun setPrimaryVisible(visible: Boolean) { calls += "primary $visible" }
        override fun setSecondaryVisible(visible: Boolean) { calls += "secondary $visible" }
    }

    private val app = (RuntimeEnvironment.getApplication() as AuthenticatorApplication).apply {
        getAppComponent().userAccountRepository.setEnvironment("Mock")
    }
    /**
     * setNotificationsEnabled on this shadow sets whether notifications are enabled for the app,
     * as the prompt reads it.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun settle() = repeat(50) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    /** Settles until [done] holds, for at most ten seconds: the notification check runs off the main thread. */
    private fun settleUntil(done: () -> Boolean) = repeat(500) {
        // Returns as soon as the condition holds. Otherwise the 500 rounds of 20 ms run out and
        // the caller's next assertion reports the failure.
        if (done()) return
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Builds the host, then commits the parent and the prompt with commitNow so each view exists
     * before the next is added, then settles.
     */
    private fun showPrompt(hasDoneTutorialBefore: Boolean): Pair<Setup, StartTutorialFragment> {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val setup = Setup()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, setup).commitNow()
        // Only the last flag differs between the tests. The first two arguments are always null
        // and false here.
        val prompt = StartTutorialFragment.newInstance(null, false, hasDoneTutorialBefore)
        setup.childFragmentManager.beginTransaction().add(R.id.fragment_container, prompt).commitNow()
        settle()
        return setup to prompt
    }

    /** The sticky button's primary action, as its compose button calls it. */
    private fun clickPrimary(button: MqStickyButton) {
        // If the private listener field is renamed, getDeclaredField throws NoSuchFieldException.
        val listener = MqStickyButton::class.java.getDeclaredField("onPrimaryButtonClickListener")
            .apply { isAccessible = true }.get(button) as View.OnClickListener
        listener.onClick(button)
    }

    @Test
    fun withNotificationsOffThePromptOpensTheSettingsThenSendsAPracticeNotification() {
        // Notifications are turned off before the prompt is shown, so its header asks to turn them
        // on.
        notifications.setNotificationsEnabled(false)
        val (setup, prompt) = showPrompt(hasDoneTutorialBefore = false)
        val view = prompt.requireView()
        assertEquals("Turn on notifications", view.findViewById<TextView>(R.id.header).text.toString())

        clickPrimary(view.findViewById(R.id.submit_button))
        val activity = prompt.requireActivity()
        // The prompt opened the app notification settings for a result. The recorded intent is
        // needed to send that result back.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.action)

        // Notifications turned on in the settings: the prompt sends the practice notification,
        // which goes after five seconds and hands on to the practice approval.
        notifications.setNotificationsEnabled(true)
        // RESULT_OK is delivered for that same intent, after the shadow has been switched to
        // enabled.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        settleUntil { notifications.allNotifications.isNotEmpty() }
        assertEquals("Practice notification", shadowOf(notifications.allNotifications.single()).contentTitle)
        // Advancing the looper five seconds runs the delayed step, which removes the notification.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(notifications.allNotifications.isEmpty())
        // Over the whole flow, the prompt's only call on its parent is hiding the secondary
        // action.
        assertEquals(listOf("secondary false"), setup.calls)
    }

    @Test
    fun withNotificationsOnAndTheTutorialDoneThePromptHandsOnAtOnce() {
        notifications.setNotificationsEnabled(true)
        val (setup, _) = showPrompt(hasDoneTutorialBefore = true)
        // With notifications already on and the tutorial already done, the prompt's only call on
        // its parent during setup is showing the primary action.
        assertEquals(listOf("primary true"), setup.calls)
    }

    @Test
    fun thePracticeApprovalShowsTheLoginsRequestAndEndsOnTheSuccessPage() {
        val graph = app.getUserComponentDefaults()
        // Asking for the search repository first resolves the login's account, so the next line
        // finds an account to give the MAC.
        graph.getSearchRepository()
        graph.getAuthProvider().let { accounts -> accounts.accounts.forEach { accounts.updateAccountDetails(it.id, "12345678", "Sam", "PB") } }
        // The activity is named by string, so the intent is resolved the same way as a launch by
        // class name.
        val intent = Intent().setClassName(app, "au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromDashboardActivity")
        val activity = Robolectric.buildActivity(AuthTutorialFromDashboardActivity::class.java, intent).setup().get()
        settle()

        val items = (activity.findViewById<RecyclerView>(R.id.item_list).adapter as ItemAdapter).items
        // The first key-value row shows the MAC set above, 12345678.
        assertEquals("12345678", items.filterIsInstance<MfaKeyValueItem>().first().kv1.value)
        assertEquals("Sydney, NSW, Australia", items.filterIsInstance<MfaMapItem>().single().item.address)

        // Approving leads to the success page, and its action button finishes the activity.
        activity.findViewById<View>(R.id.approve_button).performClick()
        settle()
        activity.findViewById<View>(R.id.action_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
