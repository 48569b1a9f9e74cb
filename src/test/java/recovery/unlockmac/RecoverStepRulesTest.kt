/*
 * Checks the rules that pick the next recovery step from the data entered so far, and the
 * presenters that change that data. The step resolvers are pure functions of PasswordData or
 * MacData. The presenters are attached to proxy views that record every call into calls, and each
 * test reads back what was shown through called. The shared data sits in a BehaviorSubject, so a
 * presenter gets the latest value on attach and every onNext pushes new data through. Trampoline
 * schedulers keep that work on the test thread.
 */
package recovery.unlockmac

import analytics2.CompositeAnalyticsTracker
import android.content.res.Resources
import app.passphrase.DateOfBirthPresenter
import app.passphrase.MacRecoverStepResolver
import app.passphrase.MacRecoveryPresenter
import app.passphrase.PasswordRecoverStepResolver
import au.com.valrevan.recover.model.MacData
import au.com.valrevan.recover.model.PasswordData
import au.com.valrevan.recover.model.RecoverStep
import contract.CodeEntryView
import contract.MacView
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recover.RecoverStepView
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RecoverStepRulesTest {

    /**
     * Every call on any fake view during a test, in order, with its arguments. JUnit creates a new
     * instance for each test method, so each test starts with an empty list.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * A getter, so the resources are read from Robolectric's application each time they are used
     * instead of being stored.
     */
    private val resources: Resources get() = RuntimeEnvironment.getApplication().resources

    /** A view that records each call and answers resources and strings from the app's own. */
    private inline fun <reified V> fakeView(mac: String = ""): V =
        Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, m, args ->
            val a = args?.toList() ?: emptyList()
            // Every call is recorded before its answer is chosen, including hashCode and equals.
            calls += m.name to a
            // A getResourceString call with a second argument formats the string with that vararg
            // array. hashCode and equals are answered here because the default branch would return
            // null for their primitive return types.
            when (m.name) {
                "getResources" -> resources
                "getMac" -> mac
                "getResourceString" -> if (a.size > 1) resources.getString(a[0] as Int, *(a[1] as Array<*>)) else resources.getString(a[0] as Int)
                "hashCode" -> 0
                "equals" -> false
                else -> when (m.returnType) {
                    // Methods that return an Observable get one that never emits, so subscriptions
                    // stay open without pushing any input.
                    io.reactivex.Observable::class.java -> io.reactivex.Observable.never<Any>()
                    // A proxy that returns null for a primitive return type throws
                    // NullPointerException, so booleans answer false and ints answer 0.
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    else -> null
                }
            }
        } as V

    /**
     * The argument lists of the recorded calls with that method name, oldest first.
     */
    private fun called(name: String) = calls.filter { it.first == name }.map { it.second }

    @Test
    fun stepResolversReturnTheFirstStepStillMissing() {
        // Password recovery: the phone number needs the user authorised before the new password.
        assertEquals(RecoverStep.ENTER_MAC, PasswordRecoverStepResolver.resolve(PasswordData(mac = " ", phoneNumber = "0400")))
        // With the MAC set but userAuthorised false, the phone step remains. Setting the flag on
        // the next line moves on to the new password.
        assertEquals(RecoverStep.ENTER_PHONE_NUMBER, PasswordRecoverStepResolver.resolve(PasswordData(mac = "123456", phoneNumber = "0400")))
        assertEquals(RecoverStep.ENTER_NEW_PASSWORD, PasswordRecoverStepResolver.resolve(PasswordData(mac = "123456", phoneNumber = "0400", userAuthorised = true)))
        // Unlock: the MAC needs the Next click; the phone its OTP token; the SMS code its validation token.
        val entered = PasswordData(mac = "123456", hasClickedNextOnMacScreen = true)
        // Without the Next click, the MAC step holds even though a later field, the SMS code, is
        // filled.
        assertEquals(RecoverStep.ENTER_MAC, RecoverStepResolver.stepFor(entered.copy(hasClickedNextOnMacScreen = false, smsCode = "1234")))
        // A phone number without an OTP token stays on the phone step.
        assertEquals(RecoverStep.ENTER_PHONE_NUMBER, RecoverStepResolver.stepFor(entered.copy(phoneNumber = "0400")))
        // A token and an SMS code without validateOtpToken stay on ENTER_SMS. Adding it on the
        // next line reaches the new password.
        assertEquals(RecoverStep.ENTER_SMS, RecoverStepResolver.stepFor(entered.copy(phoneNumber = "0400", generatedOtpToken = "t", smsCode = "1234")))
        assertEquals(RecoverStep.ENTER_NEW_PASSWORD, RecoverStepResolver.stepFor(entered.copy(phoneNumber = "0400", generatedOtpToken = "t", smsCode = "1234", validateOtpToken = "v")))
        // MAC recovery: an unvalidated name or date of birth keeps its step.
        assertEquals(RecoverStep.ENTER_NAME, MacRecoverStepResolver.resolve(MacData(name = "Ann")))
        // The date parts are filled but hasValidatedDob is unset, so the step stays on the date of
        // birth.
        assertEquals(RecoverStep.ENTER_DATE_OF_BIRTH, MacRecoverStepResolver.resolve(MacData(name = "Ann", hasValidatedName = true, dobDay = "1", dobMonth = "2", dobYear = "1990")))
        assertEquals(RecoverStep.ENTER_EMAIL, MacRecoverStepResolver.resolve(MacData(name = "Ann", hasValidatedName = true, dobDay = "1", dobMonth = "2", dobYear = "1990", hasValidatedDob = true)))
    }

    @Test
    fun unlockStepsMoveForwardWithTheDataAndBackFromThePhoneStep() {
        val data = BehaviorSubject.createDefault(PasswordData())
        // Trampoline runs the presenter's observed work on the calling thread, so each onNext is
        // handled before the next assertion.
        val presenter = RecoverStepPresenter(CompositeAnalyticsTracker(), data, Schedulers.trampoline())
        // The subject replays the empty PasswordData on attach. That gives the first
        // setNextEnabled call, true.
        presenter.onAttach(fakeView<RecoverStepView>())

        data.onNext(PasswordData(mac = "123456", hasClickedNextOnMacScreen = true))
        // showSteps is called only once over both emissions. Its list starts with the MAC step and
        // then the phone step.
        assertEquals(listOf(RecoverStep.ENTER_MAC, RecoverStep.ENTER_PHONE_NUMBER), called("showSteps").single().take(2))
        assertEquals(resources.getString(au.com.valrevan.authenticator.R.string.unlock_mac_title_enter_phone_number), called("showTitle").last()[0])
        // On the phone step, the latest showProgress call gets the arguments 1 and 3.
        assertEquals(listOf(1, 3), called("showProgress").last())
        // Next is off on the phone number step only.
        assertEquals(listOf(true, false), called("setNextEnabled").map { it[0] })

        // onBack from the phone step calls showStepsWithCurrent with the phone step followed by
        // the MAC step, and sets progress to 0.
        presenter.onBack()
        assertEquals(listOf(RecoverStep.ENTER_PHONE_NUMBER, RecoverStep.ENTER_MAC), called("showStepsWithCurrent").single().take(2))
        assertEquals(0, presenter.progress.value)
    }

    @Test
    fun macEntryNeedsSixCharacters() {
        val data = BehaviorSubject.createDefault(PasswordData())
        MacRecoveryPresenter(CompositeAnalyticsTracker(), data).apply {
            // With five characters, submit warns and leaves the subject equal to a fresh
            // PasswordData, so nothing was written.
            onAttach(fakeView<MacView>(mac = "12345"))
            submit()
        }
        assertEquals("Your MAC ID is too short", called("showMacWarning").single()[0])
        assertEquals(PasswordData(), data.value)

        // The same subject is reused, so this submit starts from the untouched data. Six
        // characters are enough: the MAC is stored and the Next click is marked.
        MacRecoveryPresenter(CompositeAnalyticsTracker(), data).apply {
            onAttach(fakeView<MacView>(mac = "123456"))
            submit()
        }
        assertTrue(data.value!!.hasClickedNextOnMacScreen)
        assertEquals("123456", data.value!!.mac)
    }

    @Test
    fun dateOfBirthIsCheckedDayMonthYearAndMarkedValidatedOnlyWhenAllPass() {
        // Every date part starts out of range: day 32, month 13, year 1899.
        val data = BehaviorSubject.createDefault(MacData(dobDay = "32", dobMonth = "13", dobYear = "1899"))
        val presenter = DateOfBirthPresenter(CompositeAnalyticsTracker(), data, Schedulers.trampoline())
        presenter.onAttach(fakeView<CodeEntryView>())

        // Each secondary action checks day, then month, then year, and reports only the first
        // failure. Fixing one part between calls therefore gives one message per call, in that
        // order.
        presenter.onSecondaryAction()
        data.onNext(data.value!!.copy(dobDay = "31"))
        presenter.onSecondaryAction()
        data.onNext(data.value!!.copy(dobMonth = "12"))
        presenter.onSecondaryAction()
        // A null year gives its own message, the missing date of birth, instead of the invalid
        // year message.
        data.onNext(data.value!!.copy(dobYear = null))
        presenter.onSecondaryAction()
        assertEquals(listOf("Please enter a valid day", "Please enter a valid month", "Please enter a valid year", "Please enter your date of birth"),
            called("showCodeError").map { it[0] })
        // None of the four failed attempts sets hasValidatedDob.
        assertEquals(false, data.value!!.hasValidatedDob)

        // 1900 passes where 1899 failed, so with all three parts valid the flag is set.
        data.onNext(data.value!!.copy(dobYear = "1900"))
        presenter.onSecondaryAction()
        assertTrue(data.value!!.hasValidatedDob)
        // Once name validation is added, the resolver moves past the date step to email.
        assertEquals(RecoverStep.ENTER_EMAIL, MacRecoverStepResolver.resolve(data.value!!.copy(name = "Ann", hasValidatedName = true)))
    }
}
