/*
 * Checks the tax id input fragment, ValidatingTaxIdPresenter's verdict, retry and publish rules,
 * and EKYBPresenter's form submission. The presenters are built directly with view stubs that
 * append a token to calls for each callback, so each test asserts the exact order of UI steps. The
 * repository stub takes tax id verdicts from the verdicts queue one per call and records each
 * business form it receives. Computation work runs on clock and io and main-thread work inline, so
 * only delayed steps wait for a test to advance clock.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.content.Context
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.EKYBResultCheck
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseView
import com.telrofen.welcome_sdk.ui.ekyb.EKYBContract
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm
import com.telrofen.welcome_sdk.ui.ekyb.EKYBPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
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
import java.util.concurrent.TimeUnit

/** The tax id input and the rules of its validation, and the business checks' presenter. */
@RunWith(RobolectricTestRunner::class)
class TaxIdAndBusinessScreensTest {

    /**
     * Host activity implementing the fragment's Listener; it records every tax id passed to
     * onEnterTaxIdContinueClicked.
     */
    class Host : FragmentActivity(), EnterTaxIdFragment.Listener {
        val entered = mutableListOf<String>()
        override fun onEnterTaxIdContinueClicked(taxId: String) { entered += taxId }
    }

    /**
     * Shared log of view callbacks, in the order they fire, for both presenters' stubs.
     */
    private val calls = mutableListOf<String>()
    /**
     * Each validateRfc subscription removes one verdict; fromCallable defers this until
     * subscription, and an empty queue makes removeFirst throw, which becomes the Single's error.
     */
    private val verdicts = ArrayDeque<Boolean>()
    private val forms = mutableListOf<EKYBForm>()
    private val clock = TestScheduler()
    /**
     * A PublishSubject delivers only to subscribers present at publish time, so tests call
     * bus.test() before validating.
     */
    private val bus = PublishSubject.create<TaxIdValidationResult>()
    private lateinit var welcome: IncodeWelcome

    /**
     * validateRfc ignores the string it gets; only the queued verdict decides the answer.
     */
    private val repository = object : IncodeWelcomeRepository(null, null) {
        override fun validateRfc(str: String?): Single<ResponseValidateRfc> =
            Single.fromCallable { ResponseValidateRfc(verdicts.removeFirst()) }

        override fun processEKYBChecks(ebykForm: EKYBForm): Observable<ResponseEKYB> {
            forms += ebykForm
            // Always answers with one PASS check, so a published result holds exactly one check.
            return Observable.just(ResponseEKYB(listOf(EKYBResultCheck("name", "PASS", null, null))))
        }
    }

    /**
     * Fills BaseView with fixed screen values and logs offline messages and closeScreen into
     * calls; each test subclasses it with its contract's view.
     */
    private abstract inner class Screen : BaseView {
        override val context: Context = RuntimeEnvironment.getApplication()
        override val screenWidth = 0
        override val screenHeight = 0
        override val screenDensity = 1f
        override fun showNoNetworkMessage() { calls += "offline" }
        override fun showNoNetworkMessage(retryCallback: (() -> Unit)?) { calls += "offline" }
        override fun closeScreen() { calls += "closed" }
    }

    @Before
    fun setUp() {
        // io work runs inline and computation work waits on clock, so the presenter's delays run
        // only on advanceTimeBy.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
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
    fun theTaxIdIsHandedOnAsTypedOnceItIsNotBlank() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, EnterTaxIdFragment.newInstance()).commitNow()
        val input = host.findViewById<EditText>(R.id.editTextTaxId)
        val button = host.findViewById<Button>(R.id.btnContinue)

        // Blank input keeps Continue disabled; the trailing space in the next value is kept and
        // handed on unchanged, so the listener receives the text as typed.
        input.setText("   ")
        assertFalse(button.isEnabled)
        input.setText("GODE561231GR8 ")
        assertTrue(button.isEnabled)
        button.performClick()

        assertEquals(listOf("GODE561231GR8 "), host.entered)
    }

    private fun taxIdPresenter(): ValidatingTaxIdPresenter {
        val view = object : Screen(), ValidatingTaxIdContract.ValidatingTaxIdView {
            override fun updateUiState(valid: Boolean) { calls += "valid=$valid" }
            override fun goBackToTaxInputFragment() { calls += "back" }
        }
        // Trampoline for both schedulers passed here makes the repository call and view update run
        // within validateTaxId.
        return ValidatingTaxIdPresenter(view, repository, bus,
            Schedulers.trampoline(), Schedulers.trampoline())
    }

    @Test
    fun aVerifiedTaxIdIsPublishedAfterItsVerdictWasShown() {
        val results = bus.test()
        verdicts += true

        // The verdict is shown at once, but nothing is published and the screen stays open until
        // two seconds pass on clock.
        taxIdPresenter().validateTaxId("GODE561231GR8")
        assertEquals(listOf("valid=true"), calls)
        assertTrue(results.values().isEmpty())
        clock.advanceTimeBy(2, TimeUnit.SECONDS)

        val result = results.values().single()
        assertEquals("GODE561231GR8", result.taxId)
        assertTrue(result.isValid)
        // The close follows the verdict and the publish happens in the same step after the delay.
        assertEquals(listOf("valid=true", "closed"), calls)
    }

    @Test
    fun anUnverifiedTaxIdGoesBackForTwoRetriesThenIsPublishedAsInvalid() {
        val results = bus.test()
        // Three false verdicts: the first two attempts send the view back to the input, the third
        // closes the screen and publishes invalid.
        verdicts += listOf(false, false, false)
        val presenter = taxIdPresenter()

        repeat(3) {
            presenter.validateTaxId("XAXX010101000")
            clock.advanceTimeBy(2, TimeUnit.SECONDS)
        }

        assertEquals(listOf("valid=false", "back", "valid=false", "back", "valid=false", "closed"), calls)
        // Only the final attempt publishes; the two that went back add no result.
        assertFalse(results.values().single().isValid)
    }

    @Test
    fun theBusinessFormIsCheckedAndItsChecksPublished() {
        // Subscribes to ekybBus before the presenter runs so its single result is kept.
        val results = welcome.ekybBus.test()
        val view = object : Screen(), EKYBContract.View {
            override fun hideForm() { calls += "hideForm" }
            override fun showProcessing() { calls += "processing" }
            override fun hideProcessing() { calls += "done" }
            override fun showResult(isSuccess: Boolean) { calls += "result=$isSuccess" }
        }

        // The third argument is expected to land in fatherLastName; the second is passed empty.
        EKYBPresenter(view, repository).processFormFields(
            "Ana", "", "Lopez", "Ruiz", "ana@example.com", "5512345678", "CDMX", "Mexico", "09")

        assertEquals("Lopez", forms.single().fatherLastName)
        // The form is hidden and processing shown before the check, then processing hidden, the
        // result shown and the screen closed, in that order.
        assertEquals(listOf("hideForm", "processing", "done", "result=true", "closed"), calls)
        val result = results.values().single()
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        // checks holds the stub's single PASS check.
        assertEquals(1, result.checks!!.size)
    }
}
