package twofa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.twofa.view.fragment.AuthenticatorLoadingFragment
import au.com.valrevan.authenticator.twofa.view.fragment.RegisterMobileFragment
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import listener.RegisterMobileListener
import listener.TwoFaStartListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The 2FA setup's mobile and loading steps (RegisterMobileFragment and AuthenticatorLoadingFragment
 * over the presenters ProfileFragmentComponent and FragmentInjectorComponent build) against the
 * Mock bank, each hosted as the setup screen hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterMobileTest {

    /** Stands where the setup screen stands, and counts the step's hand-on. */
    class Setup : Fragment(), RegisterMobileListener {
        /**
         * Counts showProgress calls; showBusy does nothing.
         */
        var registered = 0
        /**
         * The container carries fragment_container, so the child step can be added into it.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.fragment_container }
        override fun showBusy() {}
        override fun showProgress() { registered++ }
    }

    /**
     * The Mock environment is set as soon as the test instance is built, before any activity
     * reaches the app component.
     */
    private val app = (RuntimeEnvironment.getApplication() as AuthenticatorApplication).apply {
        getAppComponent().userAccountRepository.setEnvironment("Mock")
    }

    /**
     * Fifty rounds of a 20 ms sleep and a looper drain, about one second, for work that finishes
     * off the main thread.
     */
    private fun settle() = repeat(50) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun nextVerifiesTheDeviceWithTheAnswersAndHandsOnToTheSetupScreen() {
        val activity = Robolectric.buildActivity(SeedSummaryTest.Host::class.java).setup().get()
        val setup = Setup()
        // commitNow creates the parent's view before the step is added to the parent's child
        // fragment manager.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, setup).commitNow()
        val answered = TwoFaQuestion().apply { questionNumber = 2; question = "In which city were you born?"; answer = "Sydney" }
        // The description shows only the last three digits of 0400000123, which are 123.
        val step = RegisterMobileFragment.newInstance("REGISTERED", "0400000123", listOf(answered))
        setup.childFragmentManager.beginTransaction().add(R.id.fragment_container, step).commitNow()
        settle()
        assertEquals(app.getString(R.string.mfa_description_mobile, "123"), step.txtMobileDescription.text.toString())

        // After the next click settles, the parent must have seen exactly one showProgress.
        step.requireView().findViewById<View>(R.id.btn_next).performClick()
        settle()
        assertEquals(1, setup.registered)
    }

    /** Stands where the setup screen stands, and counts the loading step's hand-on. */
    class StartHost : Fragment(), TwoFaStartListener {
        /**
         * The loading step's hand-on is counted through showBusy.
         */
        var verified = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.fragment_container }
        override fun onBack() {}
        override fun showBusy() { verified++ }
        override fun refreshStatus() {}
    }

    @Test
    fun aRegisteredLoginsLoadingStepVerifiesTheDeviceAndHandsOn() {
        val activity = Robolectric.buildActivity(SeedSummaryTest.Host::class.java).setup().get()
        val setup = StartHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, setup).commitNow()
        val step = AuthenticatorLoadingFragment.newInstance("REGISTERED", null)
        setup.childFragmentManager.beginTransaction().add(R.id.fragment_container, step).commitNow()
        settle()

        // What the step's composed button calls on a tap.
        step.onClickNext()
        // After the call settles, the parent must have seen exactly one showBusy.
        settle()
        assertEquals(1, setup.verified)
    }
}
