/*
 * Tests the address view model on its own, built over the address repository of a new Mock
 * account. It covers the manual form's field checks, the second pass for a different postal
 * address, and the typed lookup against the Mock repository. Every test starts on the manual
 * screen with a two-state list. Lookup and selection results arrive asynchronously, so waitFor
 * polls the main looper for them.
 */
package dravotro.view

import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.screen.AddressStep
import app.screen.AddressType
import au.com.valrevan.authenticator.AuthenticatorApplication
import dravotro.viewmodel.ProcessIdNavigation
import dravotro.viewmodel.SearchAddressViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The manual address of MAC ID+ registration: its checks and where confirming it leads. */
@RunWith(RobolectricTestRunner::class)
class SearchAddressRulesTest {

    private fun viewModel(): SearchAddressViewModel {
        val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
        val accounts = app.getAppComponent().userAccountRepository
        accounts.setEnvironment("Mock")
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        val vm = SearchAddressViewModel(getUserComponent(app, account.id).getAddressRepository())
        // Only VIC and NSW are offered, so the state XX used below fails the state check.
        vm.setLookupResults(null, listOf("Victoria" to "VIC", "New South Wales" to "NSW"))
        vm.showManualAddressScreen()
        return vm
    }

    /**
     * The suburb is the same on every call; refilling overwrites the earlier line, state and
     * postcode.
     */
    private fun SearchAddressViewModel.fill(line: String, postcode: String, state: String) {
        updateManualAddress(AddressType.MANUAL_ADDRESS, line)
        updateManualAddress(AddressType.MANUAL_SUBURB, "Richmond")
        updateManualAddress(AddressType.MANUAL_STATE, state)
        updateManualAddress(AddressType.MANUAL_POSTCODE, postcode)
    }

    @Test
    fun eachFieldIsCheckedAndTheButtonWaitsForAllFour() {
        val vm = viewModel()
        assertEquals(AddressStep.MANUAL_ADDRESS, vm.uiState.addressScreenType)
        // A PO Box line, a three-digit postcode and an unlisted state each set an error: the state
        // error is a Boolean, the other two are nullable messages.
        vm.fill("PO Box 12", "312", "XX")
        assertNotNull(vm.formState.manualAddressError)
        assertNotNull(vm.formState.manualPostcodeError)
        assertTrue(vm.formState.manualStateError)
        assertFalse(vm.formState.buttonEnabled)
        vm.fill("1 Swan Street", "3121", "VIC")
        assertNull(vm.formState.manualAddressError)
        assertNull(vm.formState.manualPostcodeError)
        assertFalse(vm.formState.manualStateError)
        assertTrue(vm.formState.buttonEnabled)
    }

    @Test
    fun aDifferentPostalAddressIsAskedForBeforeTheStepEnds() {
        val vm = viewModel()
        vm.fill("1 Swan Street", "3121", "VIC")
        // With the toggle off the postal address differs, so confirming stores the first address
        // as residential and returns to the lookup, with stepState still null.
        vm.updateAddressToggle(false)
        vm.updateManualPartyAddress()
        assertEquals("1 Swan Street", vm.uiState.residentialAddress?.line1)
        assertFalse(vm.uiState.isResidentialAddress)
        assertEquals(AddressStep.LOOK_UP_ADDRESS, vm.uiState.addressScreenType)
        assertNull(vm.stepState)

        // Second pass: the reopened manual form's address becomes the postal one, and only then is
        // MoveToNextStep set.
        vm.showManualAddressScreen()
        vm.fill("2 Church Street", "2000", "NSW")
        vm.updateManualPartyAddress()
        assertEquals("2 Church Street", vm.uiState.postalAddress?.line1)
        assertEquals(ProcessIdNavigation.MoveToNextStep, vm.stepState)
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all, and returns quietly on
     * timeout so the next assert reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theLookupSearchesFromThreeCharactersAndAPickedAddressIsConfirmed() {
        val vm = viewModel()
        // Leaves the manual form for the lookup, where typed text is searched.
        vm.onManualBack()
        vm.onTextValueChangedListener("1 S")
        waitFor { vm.uiState.addressSuggestion.items.isNotEmpty() }
        assertEquals("1 Swan Street, Richmond VIC 3121", vm.uiState.addressSuggestion.items.first().label)
        // Two characters are under the three-character threshold, so the suggestions are expected
        // to clear at once without waiting.
        vm.onTextValueChangedListener("1 ")
        assertTrue(vm.uiState.addressSuggestion.items.isEmpty())

        vm.onTextValueChangedListener("1 Swan")
        waitFor { vm.uiState.addressSuggestion.items.isNotEmpty() }
        // Picking a suggestion by id loads the full address asynchronously, hence the wait for
        // CONFIRM_ADDRESS.
        vm.onAddressSelected(vm.uiState.addressSuggestion.items.first().id)
        waitFor { vm.uiState.addressScreenType == AddressStep.CONFIRM_ADDRESS }
        assertEquals("1 Swan Street", vm.uiState.residentialAddress?.line1)
        assertEquals("1 Swan Street, Richmond VIC 3121", vm.uiState.completedResidentialAddress)
        vm.confirmAddress()
        assertEquals(ProcessIdNavigation.MoveToNextStep, vm.stepState)
    }
}
