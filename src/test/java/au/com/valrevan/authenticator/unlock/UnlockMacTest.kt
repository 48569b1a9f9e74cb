/*
 * Checks the locked-MAC screen in both states of the UNLOCK_MAC feature flag, against the Mock
 * bank. With the flag on, its unlock button starts the unlock activity. That activity is walked
 * through three steps, found by tag: the MAC step, prefilled from the intent, then the phone
 * number and the SMS code, pressing txtNext after each. It must end by starting the result
 * activity with the MAC and the unlocked title in its payload. With the flag off, the unlock
 * button is gone and the call button opens the dialer.
 */
package au.com.valrevan.authenticator.unlock

import android.content.Intent
import android.view.View
import android.widget.Button
import app.auth.SuccessUnlockMacPayload
import app.auth.prompt.MacUnlockRegistrar
import app.auth.prompt.RecoverSelectSheet
import app.auth.prompt.UnlockSmsFragment
import app.authenticator.getAppComponent
import app.featureflags.FeatureFlag
import app.payment2.CombinedFeatureFlagManager
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorLockedMacActivity
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorUnlockMacActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The locked-MAC screen and the unlock it opens, against the Mock bank. */
@RunWith(RobolectricTestRunner::class)
class UnlockMacTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /**
     * Runs before each test, so both the locked screen and the unlock flow use the Mock bank.
     */
    @Before
    fun mockBank() = app.getAppComponent().userAccountRepository.setEnvironment("Mock")

    /** Turns the unlock on through the debug feature flags, as a tester does. */
    private fun unlockFlag(on: Boolean) = (app.getAppComponent().featureFlagManager as CombinedFeatureFlagManager).overrideManager.run {
        // Overrides are enabled in both branches, so the off case works by removing the key while
        // overrides stay on.
        setEnabled(true)
        if (on) addKey(FeatureFlag.UNLOCK_MAC.key) else removeKey(FeatureFlag.UNLOCK_MAC.key)
    }

    /**
     * Fifty rounds of a 20 ms sleep and a main-looper drain, so request answers posted from other
     * threads are handled.
     */
    private fun settle() = repeat(50) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    /**
     * newIntent is given true and the locked MAC; the same intent serves both tests.
     */
    private fun lockedScreen() = Robolectric.buildActivity(AuthenticatorLockedMacActivity::class.java,
        AuthenticatorLockedMacActivity.newIntent(app, true, "12345678")).setup().get()

    @Test
    fun aLockedMacIsUnlockedWithTheSmsCodeSentToItsNumber() {
        unlockFlag(true)
        val locked = lockedScreen()
        val unlock = locked.findViewById<Button>(R.id.btn_unlock_mac)
        assertEquals("Unlock your MAC ID", unlock.text.toString())
        unlock.performClick()
        // The click's started intent is read straight away, with no settle between.
        val next = shadowOf(locked).nextStartedActivity
        assertEquals(AuthenticatorUnlockMacActivity::class.java.name, next.component?.className)

        // The unlock activity is built from the intent the locked screen started, so it receives
        // the MAC passed to newIntent.
        val activity = Robolectric.buildActivity(AuthenticatorUnlockMacActivity::class.java, next).setup().get()
        settle()
        val fragments = activity.supportFragmentManager
        // The MAC field already holds the MAC from the locked screen, so Next is pressed without
        // typing.
        assertEquals("12345678", (fragments.findFragmentByTag("ENTER_MAC") as MacUnlockRegistrar).edtMac.text.toString())
        activity.txtNext.performClick()
        settle()
        (fragments.findFragmentByTag("ENTER_PHONE_NUMBER") as RecoverSelectSheet).edtPhoneNumber.setText("0412345678")
        settle()
        activity.txtNext.performClick()
        settle()
        (fragments.findFragmentByTag("ENTER_SMS") as UnlockSmsFragment).smsCodeView.smsCode = "123456"
        settle()
        activity.txtNext.performClick()
        settle()

        // Read after the third Next has settled, when the SMS step has been answered by the Mock
        // bank.
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticatorRecoverDetailsResultActivity::class.java.name, result.component?.className)
        val payload = result.getSerializableExtra("dataUnlockSuccessMac") as SuccessUnlockMacPayload
        assertEquals("12345678", payload.mac)
        // The success wording travels in the payload, so the result screen does not have to build
        // it.
        assertEquals("Your MAC ID is unlocked", payload.title)
    }

    @Test
    fun withTheUnlockOffTheScreenOffersOnlyACallToSupport() {
        unlockFlag(false)
        val locked = lockedScreen()
        // With the flag off the unlock button is GONE, not merely disabled.
        assertEquals(View.GONE, locked.findViewById<Button>(R.id.btn_unlock_mac).visibility)
        val call = locked.findViewById<Button>(R.id.btn_call_us)
        // Only the prefix is checked, since the support number follows it.
        assertTrue(call.text.startsWith("Call us on "))
        call.performClick()
        // ACTION_DIAL opens the dialer with the number rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(locked).nextStartedActivity.action)
    }
}
