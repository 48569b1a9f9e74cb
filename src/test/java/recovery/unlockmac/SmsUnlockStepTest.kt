/*
 * Tests the SMS unlock presenter against a proxy AuthService and a proxy SecureInputView. The
 * service proxy records each request and answers from the otp and unlock fields, which a test may
 * replace before acting. The view proxy records each call and returns the typed code from entered.
 * The presenter is built and attached when the test instance is created, uses a trampoline
 * scheduler so service results land before the next assertion, and is detached after each test.
 */
package recovery.unlockmac

import analytics2.CompositeAnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import au.com.valrevan.recover.model.PasswordData
import au.com.valrevan.recover.model.RecoverStep
import contract.SecureInputView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SMS step of unlocking a MAC: a code is requested for the number and MAC, and the entered
 * code is sent with the returned challenge to unlock.
 */
@RunWith(RobolectricTestRunner::class)
class SmsUnlockStepTest {

    /**
     * The recorded view calls, in order. The list is wrapped as synchronized so appends from more
     * than one thread stay consistent.
     */
    private val calls = Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
    /**
     * The service calls in order, each as a method name and its argument list.
     */
    private val requests = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * The answer to the OTP request. A test can swap in an error before triggering it.
     */
    private var otp: Single<String> = Single.just("challenge-1")
    private var unlock: Completable = Completable.complete()
    private var entered = ""

    /**
     * args is read without a null check, so each service method called here is expected to take
     * arguments. Any method other than the two handled below throws an AssertionError.
     */
    private val repository = Proxy.newProxyInstance(AuthService::class.java.classLoader, arrayOf(AuthService::class.java)) { _, m, args ->
        requests += m.name to args.toList()
        when (m.name) {
            "generateOtpUnlockMac" -> otp
            "unlockMac" -> unlock
            else -> throw AssertionError("unexpected ${m.name}")
        }
    } as AuthService

    /**
     * getSecureValue returns whatever entered holds at the moment of the call, so a test sets
     * entered before clicking Next.
     */
    private val view = Proxy.newProxyInstance(SecureInputView::class.java.classLoader, arrayOf(SecureInputView::class.java)) { _, m, args ->
        val a = args?.toList() ?: emptyList()
        calls += m.name to a
        val resources = RuntimeEnvironment.getApplication().resources
        when (m.name) {
            "getSecureValue" -> entered
            "secureValueChanges" -> Observable.never<String>()
            "getResourceString" -> resources.getString(a[0] as Int, *(a[1] as Array<*>))
            "hashCode" -> 0
            "equals" -> false
            else -> null
        }
    } as SecureInputView

    /**
     * The data starts past the MAC step with a formatted phone number and no OTP token. The
     * presenter can request a code but has nothing to unlock with yet.
     */
    private val data = BehaviorSubject.createDefault(PasswordData(mac = "123456", formattedPhoneNumber = "+61412345678", hasClickedNextOnMacScreen = true))
    /**
     * The presenter is built in a field initializer, so it is already attached when each test body
     * starts.
     */
    private val presenter = SmsUnlockMacPresenter(
        CompositeAnalyticsTracker(), repository, data, Schedulers.trampoline(),
        MacErrorClassifier(RuntimeEnvironment.getApplication())
    ).apply { onAttach(view) }

    @After
    fun detach() = presenter.onDetach()

    private fun called(name: String) = calls.filter { it.first == name }.map { it.second }

    @Test
    fun theRequestedChallengeAndTheEnteredCodeUnlockTheMac() {
        // onCountryListRequested sends the OTP request. The service receives the formatted number
        // and then the MAC, and the returned challenge is stored as generatedOtpToken.
        presenter.onCountryListRequested()
        assertEquals("generateOtpUnlockMac" to listOf("+61412345678", "123456"), requests.single())
        assertEquals("challenge-1", data.value!!.generatedOtpToken)
        assertEquals(RecoverStep.ENTER_SMS, RecoverStepResolver.stepFor(data.value!!.copy(phoneNumber = "0412345678", smsCode = "1234")))
        // The label ends with the last three digits of +61412345678, which are 678.
        assertEquals("Enter the 2nd code sent to your number ending in 678", called("showSecureLabel").last()[0])

        entered = "1234"
        // unlockMac receives the challenge, the MAC and the typed code, in that order.
        presenter.onNextClicked()
        assertEquals("unlockMac" to listOf("challenge-1", "123456", "1234"), requests.last())
        // After the unlock completes, showSecureError is called once, with the MAC as its only
        // argument.
        assertEquals(listOf("123456"), called("showSecureError").single())
    }

    @Test
    fun noUnlockIsSentWithoutACodeOrAChallenge() {
        // With nothing typed, the presenter only shows info. With a code but no challenge, it
        // shows a warning. Neither case reaches the service.
        presenter.onNextClicked()
        assertEquals(listOf("Please enter the secure code first"), called("showSecureInfo").single())
        entered = "1234"
        presenter.onNextClicked()
        assertEquals(listOf("Otp token can not be null"), called("showSecureWarning").single())
        assertTrue(requests.isEmpty())
    }

    @Test
    fun aFailedRequestOrUnlockShowsTheErrorMessage() {
        // A failing OTP request leaves the token null and shows one warning.
        otp = Single.error(RuntimeException("boom"))
        presenter.onCountryListRequested()
        assertEquals(null, data.value!!.generatedOtpToken)
        assertEquals(1, called("showSecureWarning").size)

        // The challenge is pushed into the subject by hand, so the unlock path can still be
        // reached after the failed request.
        data.onNext(data.value!!.copy(generatedOtpToken = "challenge-1"))
        unlock = Completable.error(RuntimeException("boom"))
        entered = "1234"
        presenter.onNextClicked()
        // The failed unlock adds a second warning and no showSecureError.
        assertEquals(2, called("showSecureWarning").size)
        assertTrue(called("showSecureError").isEmpty())
    }
}
