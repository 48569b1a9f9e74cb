/*
 * Drives RecoverPasswordEnterPhoneNumberPresenter through a proxy view and a proxy AuthService,
 * recording what each receives. The shared PasswordData subject is both input and output. It
 * supplies the stored MAC, number and region, and the presenter writes the formatted number and
 * userAuthorised back into it. A trampoline scheduler runs every Rx step on the test thread, so
 * results can be checked right after onSubmit, onSave or an MFA result. A challenged reset waits
 * on the view's result subject until Success authorises the user.
 */
package app.passphrase

import analytics2.CompositeAnalyticsTracker
import app.auth3.AuthService
import app.error.LoginErrorType
import app.error.MacErrorClassifier
import app.mfa.repository.ActivityChallenge
import au.com.valrevan.authenticator.R
import au.com.valrevan.picker.model.SelectItem
import au.com.valrevan.recover.model.PasswordData
import au.com.valrevan.recover.model.RecoverStep
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.repository.user.model.CountryPhoneExtension
import au.com.valrevan.repository.user.model.CountryPhoneExtensionList
import com.valrevan.service.api.authentication.model.RecoverPasswordResultDto
import contract.ErrorView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import support.PhoneNumberValidatorImpl

/**
 * The phone-number step of password recovery: the presenter formats the number for the chosen
 * country, asks for the reset and marks the user authorised, directly or after an MFA challenge.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberStepTest {

    /**
     * Every view call as its method name and arguments, in call order.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Arguments of each forgotPassword call; empty means no reset was asked for.
     */
    private val requests = mutableListOf<List<Any?>>()
    /**
     * Starts at Pending, which a subscriber receives first and which leaves the user unauthorised;
     * tests push later results with onNext.
     */
    private val mfaResults = BehaviorSubject.createDefault<MfaRequestResult>(MfaRequestResult.Pending)
    /**
     * The answer to forgotPassword; the proxy reads it on each call, so a test can swap in an
     * error before submitting.
     */
    private var reset: Single<RecoverPasswordResultDto> = Single.just(RecoverPasswordResultDto(mac = "123456"))

    /**
     * Australia (+61) first and New Zealand (+64) second; the picker test relies on this order.
     */
    private val countries = CountryPhoneExtensionList().apply {
        add(CountryPhoneExtension(displayName = "Australia", flagEmoji = "AU", code = "AU", dialCode = "+61"))
        add(CountryPhoneExtension(displayName = "New Zealand", flagEmoji = "NZ", code = "NZ", dialCode = "+64"))
    }

    /** The user repository's two calls on this step: the country list and the reset request. */
    private val repository = Proxy.newProxyInstance(AuthService::class.java.classLoader, arrayOf(AuthService::class.java)) { _, m, args ->
        when (m.name) {
            "getCountryPhoneExtensions" -> Single.just(countries)
            "forgotPassword" -> { requests += args.toList(); reset }
            else -> throw AssertionError("unexpected ${m.name}")
        }
    } as AuthService

    /**
     * Records every call before answering, Object methods included.
     */
    private val view = Proxy.newProxyInstance(ErrorView::class.java.classLoader, arrayOf(ErrorView::class.java)) { _, m, args ->
        calls += m.name to (args?.toList() ?: emptyList())
        // hashCode and equals get real values because a proxy that returns null for a primitive
        // return type throws NullPointerException.
        when (m.name) {
            "getRequestResultObservable" -> mfaResults
            "phoneNumberInput" -> Observable.never<String>()
            "hashCode" -> 0
            "equals" -> false
            else -> null
        }
    } as ErrorView

    /**
     * Argument lists of every recorded call to that method, oldest first.
     */
    private fun called(name: String) = calls.filter { it.first == name }.map { it.second }

    /**
     * The view is attached at once, so the presenter's start-up work, such as showing the stored
     * number, has run before the test acts.
     */
    private fun presenter(data: BehaviorSubject<PasswordData>) = RecoverPasswordEnterPhoneNumberPresenter(
        CompositeAnalyticsTracker(), repository, data, Schedulers.trampoline(),
        MacErrorClassifier(RuntimeEnvironment.getApplication()), PhoneNumberValidatorImpl()
    ).apply { onAttach(view) }

    @Test
    fun aValidNumberIsSentInInternationalFormAndAuthorisesTheUser() {
        val data = BehaviorSubject.createDefault(PasswordData(mac = "123456", phoneNumber = "+61412345678"))
        val presenter = presenter(data)
        // The stored number shows without its dial code.
        assertEquals(listOf("412345678"), called("setPhoneNumber").single())

        // A local number with spaces, with no region set.
        data.onNext(data.value!!.copy(phoneNumber = "0412 345 678"))
        presenter.onSubmit()

        // Sent in international form with the stored MAC: "0412 345 678" loses its leading 0 and
        // spaces and gains +61.
        assertEquals(listOf("+61412345678", "123456"), requests.single())
        assertEquals("+61412345678", data.value!!.formattedPhoneNumber)
        assertTrue(data.value!!.userAuthorised)
        // Once the user is authorised, the step resolver moves on to entering a new password.
        assertEquals(RecoverStep.ENTER_NEW_PASSWORD, PasswordRecoverStepResolver.resolve(data.value!!))
    }

    @Test
    fun aMissingOrInvalidNumberIsNeverSent() {
        val data = BehaviorSubject.createDefault(PasswordData(mac = "123456"))
        val presenter = presenter(data)
        // The first submit has no number; the second has "12", which the validator refuses.
        presenter.onSubmit()
        data.onNext(data.value!!.copy(phoneNumber = "12"))
        presenter.onSubmit()

        // Each refused submit shows its own message, in this order.
        assertEquals(listOf("Please enter your phone number first", "Please enter a valid phone number"), called("displayInfo").map { it[0] })
        assertTrue(requests.isEmpty())
        assertFalse(data.value!!.userAuthorised)
    }

    @Test
    fun aChallengedRequestWaitsForTheMfaResult() {
        // The reset answers with an ActivityChallenge carrying an activity id, a type and a
        // payload.
        reset = Single.error(ActivityChallenge("activity-1", "RESET_PASSWORD", "payload"))
        val data = BehaviorSubject.createDefault(PasswordData(mac = "123456", phoneNumber = "0412345678"))
        presenter(data).onSubmit()

        // The challenge's three fields reach the view unchanged, and the user is not yet
        // authorised.
        assertEquals(listOf("activity-1", "RESET_PASSWORD", "payload"), called("showCountryDetails").single())
        assertFalse(data.value!!.userAuthorised)

        mfaResults.onNext(MfaRequestResult.SessionTimeout)
        // A session timeout shows the SESSION_TIME_OUT error once and leaves the user
        // unauthorised.
        assertEquals(listOf(LoginErrorType.SESSION_TIME_OUT), called("showRequest").single())
        assertFalse(data.value!!.userAuthorised)

        mfaResults.onNext(MfaRequestResult.Success)
        // Success arrives on the same subject after the timeout and authorises, so the
        // subscription outlives a timeout.
        assertTrue(data.value!!.userAuthorised)
    }

    @Test
    fun theCountryPickerMarksTheCurrentRegionAndAChoiceChangesIt() {
        val data = BehaviorSubject.createDefault(PasswordData(mac = "123456", region = "NZ"))
        val presenter = presenter(data)
        // onSave opens the country picker.
        presenter.onSave()

        val (title, items) = called("showPickerItems").single()
        assertEquals(R.string.country_picker_title, title)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(false, true), (items as List<SelectItem>).map { it.selected })

        // Choosing the first item writes AU to the region.
        presenter.onItemSelected(items[0])
        assertEquals("AU", data.value!!.region)
        // A number is formatted for the region chosen last.
        data.onNext(data.value!!.copy(phoneNumber = "0412345678"))
        presenter.onSubmit()
        // +61 rather than +64 shows the number follows the newly chosen region.
        assertEquals("+61412345678", requests.single()[0])
    }
}
