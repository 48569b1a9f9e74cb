/*
 * Hosts EmailAddressFragment in a small FragmentActivity that implements the fragment's listener.
 * Before each test, setUp makes RxJava run on the calling thread and installs a repository
 * component that records addEmail calls. Each test types into the address field and taps Continue.
 * It then checks the SDK's e-mail result bus, the recorded calls and the host's OTP callbacks.
 */
package com.telrofen.welcome_sdk.ui.email_address

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The e-mail screen: the address it publishes in capture-only mode, and the OTP step it hands on. */
@RunWith(RobolectricTestRunner::class)
class EmailAddressScreenTest {

    class Host : FragmentActivity(), EmailAddressFragment.Listener {
        /**
         * Records each address handed to onEmailProvidedOtpRequired, in order.
         */
        val otpFor = mutableListOf<String>()
        override fun onEmailProvidedOtpRequired(email: String) { otpFor += email }
    }

    private lateinit var welcome: IncodeWelcome
    /**
     * Each addEmail call's address and transactional flag, in call order; every call succeeds.
     */
    private val sent = mutableListOf<Pair<String?, Boolean>>()

    @Before
    fun setUp() {
        // Trampoline runs each scheduled task on the calling thread, so the call and its result
        // handling finish inside performClick.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // A new SDK instance per test, whose repository component is replaced at once, so the
        // fragment uses the recording repository.
        welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(object : IncodeWelcomeRepository(null, null) {
            override fun addEmail(email: String?, isTransactional: Boolean): Observable<ResponseSuccess> {
                sent += email to isTransactional
                return Observable.just(ResponseSuccess(true))
            }
        })
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so that later tests in the same JVM are unaffected.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * commitNow attaches the fragment synchronously, so its views can be found as soon as open
     * returns; otp is passed to newInstance.
     */
    private fun open(otp: Boolean): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, EmailAddressFragment.newInstance(otp)).commitNow()
        return host
    }

    @Test
    fun aTypedAddressIsPublishedInCaptureOnlyMode() {
        // Capture-only mode is set before the screen is opened.
        welcome.isCaptureOnlyMode = true
        val results = welcome.getEmailAddressBus().test()
        val host = open(otp = false)
        val button = host.findViewById<Button>(R.id.btnContinue)

        // Continue starts disabled and stays disabled for an address of only spaces.
        assertFalse(button.isEnabled)
        host.findViewById<EditText>(R.id.editTextEmailAddress).setText("  ")
        assertFalse(button.isEnabled)
        host.findViewById<EditText>(R.id.editTextEmailAddress).setText(" ana@example.com ")
        button.performClick()

        // The published address has its leading and trailing spaces trimmed.
        val result = results.values().single()
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        assertEquals("ana@example.com", result.email)
        // In capture-only mode nothing is sent to the repository, and the screen finishes after
        // publishing.
        assertTrue(sent.isEmpty())
        assertTrue(host.isFinishing)
    }

    @Test
    fun withOtpOnTheStoredAddressGoesOnToTheCode() {
        val results = welcome.getEmailAddressBus().test()
        val host = open(otp = true)

        host.findViewById<EditText>(R.id.editTextEmailAddress).setText("ana@example.com")
        host.findViewById<Button>(R.id.btnContinue).performClick()

        // With OTP on, the address is stored with the transactional flag true, then handed to the
        // host for the code step.
        assertEquals(listOf("ana@example.com" to true), sent)
        assertEquals(listOf("ana@example.com"), host.otpFor)
        // No e-mail result is published yet, and Continue is enabled again after the call.
        assertTrue(results.values().isEmpty())
        assertTrue(host.findViewById<Button>(R.id.btnContinue).isEnabled)
    }
}
