/*
 * Drives the registration activity under Robolectric through its steps. Each test stores an
 * account in the Mock environment, builds the launch intent the navigator builds, then invokes the
 * action objects the screens wire to their buttons. It then asserts the current step, the session
 * data or whether the activity is finishing. The screen's view model holds both the current step
 * and the session, so a test can jump with goToStep and check where an action leads from there.
 */
package dravotro.view

import android.provider.Settings
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import app.screen.AddressStep
import app.screen.AddressType
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.repository.dravotro.model.PartyAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** MAC ID+ registration, opened as the navigator opens it for a Mock login. */
@RunWith(RobolectricTestRunner::class)
class DravoTroRegistrationTest {

    /**
     * Robolectric's application is cast to the app's class so its dependency graph can be reached.
     */
    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /**
     * Each call creates a new account and a new activity; passing a null mac opens registration
     * for a customer without one, as the review test does.
     */
    private fun open(mac: String? = "12345678"): DravoTroRegistrationActivity {
        val accounts = app.getAppComponent().userAccountRepository
        // The environment is set first so getDefaultEnvironment returns Mock for the new account.
        accounts.setEnvironment("Mock")
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        accounts.updateAccountDetails(account.id, "12345678", "Sam's login", "PB")
        val intent = NavigatorImpl.dravoTroRegistrationIntent(account.id, mac, false)
        val screen = Robolectric.buildActivity(DravoTroRegistrationActivity::class.java, intent).setup().get()
        // Runs the work posted during setup so the first step is in place before any assert.
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun itOpensOnTheIntroAndMovesThroughTheChoiceOfId() {
        val screen = open()
        assertEquals(VerificationStep.INTRO, screen.viewModel.getCurrentStep())
        assertFalse(screen.isFinishing)

        // The intro's continue button, then the licence card and the system back, as the activity wires them.
        screen.viewModel.onBack()
        assertEquals(VerificationStep.SELECT_ID_TYPE, screen.viewModel.getCurrentStep())
        // The reference objects are invoked like functions, calling the view model as the buttons
        // do.
        SelectIdTypeRef(screen.viewModel)(IdType.DRIVERS_LICENSE)
        assertEquals(VerificationStep.DRIVER_LICENCE_FRONT, screen.viewModel.getCurrentStep())
        MoveToPreviousStepRef(screen.viewModel)()
        assertEquals(VerificationStep.SELECT_ID_TYPE, screen.viewModel.getCurrentStep())
    }

    @Test
    fun aFirstPassportFailureResumesAtTheLicenceAndAnUnlistedErrorEndsRegistration() {
        val screen = open()
        // The Boolean decides the outcome: with false a passport error resumes at the licence
        // front, with true ERROR_EXIT keeps the activity open, and with false the same error
        // finishes it.
        ErrorRecoveryAction(false, ErrorType.ERROR_PASSPORT_EXPIRE, screen)()
        assertEquals(VerificationStep.DRIVER_LICENCE_FRONT, screen.viewModel.getCurrentStep())
        ErrorRecoveryAction(true, ErrorType.ERROR_EXIT, screen)()
        assertFalse(screen.isFinishing)
        ErrorRecoveryAction(false, ErrorType.ERROR_EXIT, screen)()
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun theAddressStepTakesAManualAddressAndMovesOnToTheIdCheck() = runBlocking {
        val screen = open()
        // Jumps straight to the address step, skipping the earlier ones.
        screen.viewModel.goToStep(VerificationStep.ADDRESS)
        val search = screen.searchViewModel
        // As the address destination starts it: no address was read from the ID, so the lookup shows.
        search.resetLookup()
        // collect is awaited inside runBlocking, so the activity has handled the address view
        // model's state before the assert.
        MoveToNextStepCollector(search, screen).collect()
        assertEquals(AddressStep.LOOK_UP_ADDRESS, search.uiState.addressScreenType)

        ManualAddressReference(search)()
        val field = UpdateManualAddressReference(search)
        // All four manual fields get valid values, which is what enables the button asserted next.
        field(AddressType.MANUAL_ADDRESS, "1 Swan Street")
        field(AddressType.MANUAL_SUBURB, "Richmond")
        field(AddressType.MANUAL_STATE, "VIC")
        field(AddressType.MANUAL_POSTCODE, "3121")
        assertTrue(search.formState.buttonEnabled)
        // Confirming sets the step state that the second collect turns into the move to VERIFY_ID;
        // with the toggle untouched the one address is expected as both residential and postal.
        UpdateManualPartyAddressReference(search)()
        MoveToNextStepCollector(search, screen).collect()
        assertEquals(VerificationStep.VERIFY_ID, screen.viewModel.getCurrentStep())
        val session = screen.viewModel.getDravoTroSession()
        assertEquals("1 Swan Street", session.residentialAddress?.line1)
        assertEquals("VIC", session.postalAddress?.state)
    }

    @Test
    fun aNewCustomerGivesAnAddressAfterTheReviewAndLeavingItDropsTheAddress() {
        val screen = open(mac = null)
        screen.viewModel.goToStep(VerificationStep.REVIEW)
        // The review's continue, as the review destination wires it.
        screen.viewModel.onBack()
        assertEquals(VerificationStep.ADDRESS, screen.viewModel.getCurrentStep())
        // An address is stored first so the last assert can show that leaving the step clears it.
        screen.viewModel.setAddresses(PartyAddress(line1 = "1 Swan Street"), null)
        AddressStateClearAction(screen.searchViewModel, screen)()
        assertEquals(VerificationStep.REVIEW, screen.viewModel.getCurrentStep())
        assertNull(screen.viewModel.getDravoTroSession().residentialAddress)
    }

    @Test
    fun thePassportChipPageWarnsWhileNfcIsOffOpensItsSettingsAndItsHelp() = runBlocking {
        val screen = open()
        val page = screen.verificationViewModel
        // As the NFC destination loads: this device has no NFC, so the warning shows, not the info.
        ScreenLoadCoroutine(page, screen)()
        assertFalse(page.getState().showSecondaryText)
        // With NFC off the scan action opens the system NFC settings instead of scanning, and the
        // shadow records that intent.
        ScanNextAction(screen, screen, "NFC", page)()
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(screen).nextStartedActivity.action)

        // Help is shown and hidden only through the page view model's showHelp flag.
        ShowDeregistrationAction(screen, screen, "NFC", page)()
        assertTrue(page.getState().showHelp)
        HideDeregistrationAction2(page)()
        assertFalse(page.getState().showHelp)
    }
}
