/*
 * Checks the user consent and biometric consent presenters, calling them directly over a stub
 * repository. The stub records each consent call's arguments and returns whatever answer the test
 * set last. Each test reads the result bus for its consent and counts closeScreen calls on two
 * hand-written views. Trampoline schedulers make every submission finish before the next line
 * runs, and they are reset after each test.
 */
package com.telrofen.welcome_sdk.ui.consent

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentContract
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentPresenter
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentContract
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentPresenter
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/**
 * The user and biometric consent presenters, over a repository whose server answers are given here:
 * the screens themselves stop at their hidden intent keys, and the user consent's error path at its hidden
 * log text (README).
 */
@RunWith(RobolectricTestRunner::class)
class ConsentScreensTest {
    private lateinit var welcome: IncodeWelcome
    /**
     * Starts as a confirmed answer. A test changes it before a submit to make that submission and
     * any later one get a different answer.
     */
    private var answer: Observable<ResponseSuccess> = Observable.just(ResponseSuccess(true))
    /**
     * Each consent call adds one entry in call order: address, country and consent for the user
     * call, and the consent flag and interview ID for the biometric call.
     */
    private val sent = mutableListOf<List<Any?>>()
    /**
     * Counts closeScreen calls from either view.
     */
    private var closed = 0

    private val repository = object : IncodeWelcomeRepository(null, null) {
        // The test shows the presenter's title and text arrive in the address and country
        // parameters.
        override fun addUserConsent(address: String?, country: String?, consent: Boolean): Observable<ResponseSuccess> {
            sent += listOf(address, country, consent)
            return answer
        }

        override fun addConsent(consentGiven: Boolean, interviewId: String?): Observable<ResponseSuccess> {
            sent += listOf(consentGiven, interviewId)
            return answer
        }
    }


    /**
     * A view stub with zero screen size and density 1; only closeScreen does anything.
     */
    private val userView = object : UserConsentContract.View {
        override val context: Context = RuntimeEnvironment.getApplication()
        override val screenWidth = 0
        override val screenHeight = 0
        override val screenDensity = 1f
        override fun showNoNetworkMessage() {}
        override fun showNoNetworkMessage(retryCallback: (() -> Unit)?) {}
        override fun closeScreen() { closed++ }
        override fun showCancelDialog() {}
    }

    private val bioView = object : BiometricConsentContract.View {
        override val context: Context = RuntimeEnvironment.getApplication()
        override val screenWidth = 0
        override val screenHeight = 0
        override val screenDensity = 1f
        override val module = Modules.BIOMETRIC_CONSENT
        override val screenName = ScreenName.MANDATORY_BIOMETRIC_CONSENT
        override fun showNoNetworkMessage() {}
        override fun showNoNetworkMessage(retryCallback: (() -> Unit)?) {}
        override fun closeScreen() { closed++ }
    }

    @Before
    fun setUp() {
        // Trampoline schedulers run the presenters' IO and main-thread work synchronously, so
        // results and closes are counted by the time submit returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theUserConsentIsSentAndItsAnswerEndsTheModule() {
        val results = welcome.getUserConsentBus().test()
        val presenter = UserConsentPresenter(repository, userView)

        presenter.submitUserConsent("Terms", "I agree to the terms", true)
        // A refusal publishes USER_CANCELLED after the agreement's SUCCESS, and both submissions
        // close the screen.
        presenter.submitUserConsent("Terms", "I agree to the terms", false)

        assertEquals(listOf("Terms", "I agree to the terms", true), sent[0])
        assertEquals(listOf(ResultCode.SUCCESS, ResultCode.USER_CANCELLED), results.values().map { it.resultCode })
        assertTrue(results.values()[0].isSuccess)
        assertEquals(2, closed)
    }

    @Test
    fun aConsentTheServerDoesNotConfirmPublishesNothing() {
        val results = welcome.getUserConsentBus().test()
        // A server answer of false publishes nothing and leaves the screen open.
        answer = Observable.just(ResponseSuccess(false))

        UserConsentPresenter(repository, userView).submitUserConsent("Terms", "text", true)

        assertTrue(results.values().isEmpty())
        assertEquals(0, closed)
    }

    @Test
    fun theBiometricAnswerIsSentUnderTheConsentsId() {
        val results = welcome.biometricConsentBus.test()
        val presenter = BiometricConsentPresenter(repository, bioView)

        // A declined biometric consent still publishes SUCCESS, with consentGiven set to false.
        presenter.submitConsent(accepted = false, consentId = "consent-7")
        // From here the stub fails with an IOException, so the second submission publishes ERROR.
        answer = Observable.error(IOException("offline"))
        presenter.submitConsent(accepted = true, consentId = "consent-7")

        assertEquals(listOf(false, "consent-7"), sent[0])
        // Destructuring takes the first two results in order: the decline and then the failure.
        val (declined, failed) = results.values()
        assertEquals(ResultCode.SUCCESS, declined.resultCode)
        assertTrue(declined.isSuccess)
        assertFalse(declined.consentGiven)
        assertEquals(ResultCode.ERROR, failed.resultCode)
        // The screen closes on the failure as well as on the decline.
        assertEquals(2, closed)
    }
}
