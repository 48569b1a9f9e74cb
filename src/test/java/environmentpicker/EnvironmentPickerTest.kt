/*
 * Tests the debug environment picker under Robolectric through a subclass that injects the debug
 * menu presenter and do-nothing analytics and session stubs. Before each test a fresh account
 * store is put in the companion field, which the activity's injection reads, so screen and asserts
 * share one store. The tests pick an environment with the radio group and confirm button, check
 * the list after a pause and resume, and check the environment list itself.
 */
package environmentpicker

import analytics2.AnalyticsTracker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.crypto2.AesEncryptor
import app.environment.AuthSessionManager
import app.environment2.EnvironmentProvider
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import app.routes2.BaseEnvironmentPickerActivity
import app.useraccount.UserAccountStore
import au.com.valrevan.authenticator.R
import debug.menu.DebugMenuProvider
import encrypted.storage.EncryptedRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EnvironmentPickerTest {

    /** The debug screen as the app's debug activity builds it, with the debug menu's presenter. */
    class PickerActivity : BaseEnvironmentPickerActivity() {
        /**
         * Set by dismissView in place of closing the screen, so a test can see that confirming
         * dismissed it.
         */
        var dismissed = false

        override fun injectDependencies() {
            // Reads the companion's accounts, so storeAccountsOnThisApp must have run before the
            // activity is built.
            presenter = DebugMenuProvider().provideDebugMenu(
                applicationContext, accounts, SharedPrefsStore(applicationContext, BehaviorSubject.create(), "app"),
                EnvironmentProvider(resources)
            )
            // Stubs whose calls have no effect, so the screen's analytics and session calls do
            // nothing here.
            analytics = silent(AnalyticsTracker::class.java)
            sessionManager = silent(AuthSessionManager::class.java)
        }

        override fun dismissView() {
            dismissed = true
        }
    }

    @Before
    fun storeAccountsOnThisApp() {
        // Schedulers.trampoline runs the store's work on the calling thread, so a write is done
        // when the click returns.
        accounts = UserAccountStore(
            EncryptedRepository(
                SharedPrefsStore(RuntimeEnvironment.getApplication(), BehaviorSubject.create(), "accounts"),
                AesEncryptor("device-salt"),
                GsonSerializer()
            ),
            Schedulers.trampoline()
        )
    }

    @Test
    fun choosingMockMakesItTheAppsEnvironment() {
        val activity = Robolectric.buildActivity(PickerActivity::class.java).setup().get()
        val group = activity.findViewById<RadioGroup>(R.id.radio_group_build_env)
        // With nothing stored, prod is the checked entry.
        assertEquals("prod", activity.findViewById<RadioButton>(group.checkedRadioButtonId).text)

        // The Mock button is found by its label, not its position.
        val mock = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == "Mock" }
        mock.isChecked = true
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()

        assertEquals("Mock", accounts.getDefaultEnvironment())
        assertTrue(activity.dismissed)
    }

    @Test
    fun theListIsShownOnceAndTheStoredEnvironmentIsChecked() {
        accounts.setEnvironment("uat")
        val controller = Robolectric.buildActivity(PickerActivity::class.java).setup()
        // Pausing and resuming is expected to leave the count at 7, so returning to the screen
        // adds no entries twice.
        controller.pause().resume()
        val group = controller.get().findViewById<RadioGroup>(R.id.radio_group_build_env)

        assertEquals(7, group.childCount)
        assertEquals("uat", controller.get().findViewById<RadioButton>(group.checkedRadioButtonId).text)
    }

    @Test
    fun everyEnvironmentSharesThePushSettingsAndMockReadsNoServer() {
        val environments = EnvironmentProvider(RuntimeEnvironment.getApplication().resources).getEnvironments()

        assertEquals(listOf("Mock", "sit", "uat", "nft", "lab", "beta", "prod"), environments.map { it.name })
        assertEquals(1, environments.map { it.gcmAppId }.toSet().size)
        assertTrue(environments.first().isMock && environments.drop(1).none { it.isMock })
        // Mock's endpoint is the literal nop, not a server address.
        assertEquals("nop", environments.first().tamEndpoint)
    }

    companion object {
        lateinit var accounts: UserAccountStore

        /** An implementation whose every call does nothing. */
        @Suppress("UNCHECKED_CAST")
        fun <T> silent(type: Class<T>): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    }
}
