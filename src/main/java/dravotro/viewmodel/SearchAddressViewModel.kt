package dravotro.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.screen.AddressStep
import app.screen.AddressType
import app.screen.ManualAddressUiState
import app.screen.SearchAddressUiState
import au.com.valrevan.helper.validators.FreeTextValidator
import au.com.valrevan.helper.validators.PoBoxRejectingValidator
import au.com.valrevan.helper.validators.PostCodeValidator
import au.com.valrevan.helper.validators.firstErrorMessage
import au.com.valrevan.repository.dravotro.model.PartyAddress
import au.com.valrevan.repository.profile.model.SearchAddressRepository
import au.com.valrevan.utils.RxViewModel
import au.com.valrevan.utils.CollectionHolder
import biometrics.toPartyAddress
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import javax.inject.Inject

/**
 * The address step of MAC ID+ registration: the address read from the ID is confirmed, looked up
 * or entered by hand, first the residential address and then, unless it is the same, the postal
 * one. [stepState] tells the activity when to seed the lookup and when the step is done.
 */
class SearchAddressViewModel @Inject constructor(
    private val searchAddressRepository: SearchAddressRepository
) : RxViewModel() {

    private val ui = mutableStateOf(SearchAddressUiState())
    private val form = mutableStateOf(ManualAddressUiState())
    private val step = mutableStateOf<ProcessIdNavigation?>(null)

    val uiState: SearchAddressUiState get() = ui.value
    val formState: ManualAddressUiState get() = form.value
    val stepState: ProcessIdNavigation? get() = step.value

    fun clearStep() {
        step.value = null
    }

    /** Starts the step over: the activity seeds it again from the scanned address. */
    fun resetLookup() {
        ui.value = SearchAddressUiState()
        step.value = ProcessIdNavigation.LoadAddress
    }

    /**
     * Seeds the step with the address read from the ID: its first match is offered for
     * confirmation; with no text or no match the user looks it up.
     */
    fun setLookupResults(searchText: String?, stateList: List<Pair<String, String>>?) {
        form.value = form.value.copy(stateList = stateList)
        ui.value = ui.value.copy(inputAddress = searchText, isInitialSearch = true)
        if (searchText.isNullOrBlank()) {
            ui.value = ui.value.copy(addressScreenType = AddressStep.LOOK_UP_ADDRESS)
            return
        }
        viewModelScope.launch {
            ui.value = ui.value.copy(showProgressBar = true)
            try {
                val first = searchAddressRepository.getAddressSuggestions(searchText).await().firstOrNull()
                if (first == null) {
                    ui.value = ui.value.copy(addressScreenType = AddressStep.LOOK_UP_ADDRESS)
                } else {
                    selectAddress(first.id, first.label)
                }
            } catch (t: Throwable) {
                Timber.e(t)
                ui.value = ui.value.copy(addressScreenType = AddressStep.LOOK_UP_ADDRESS, hasSearchError = true, showManualButton = true)
            } finally {
                ui.value = ui.value.copy(showProgressBar = false)
            }
        }
    }

    /** The lookup's query: suggestions for the address being looked up, from three characters on. */
    fun onTextValueChangedListener(text: String) {
        ui.value = ui.value.copy(inputAddress = text, hasSearchError = false)
        if (text.trim().length < MIN_QUERY_LENGTH) {
            setSuggestions(CollectionHolder(listOf()))
            return
        }
        viewModelScope.launch {
            try {
                val suggestions = searchAddressRepository.getAddressSuggestions(text).await()
                // A slower answer to an earlier query is dropped.
                if (ui.value.inputAddress == text) setSuggestions(CollectionHolder(suggestions))
            } catch (t: Throwable) {
                Timber.e(t)
                ui.value = ui.value.copy(hasSearchError = true, showManualButton = true)
            }
        }
    }

    fun onClearInputClicked() {
        ui.value = ui.value.copy(inputAddress = "", hasSearchError = false)
        setSuggestions(CollectionHolder(listOf()))
    }

    /** A suggestion was picked: its details become the address being confirmed. */
    fun onAddressSelected(id: String) {
        val label = (if (ui.value.isResidentialAddress) ui.value.addressSuggestion else ui.value.postalAddressSuggestion)
            .items.firstOrNull { it.id == id }?.label
        viewModelScope.launch {
            ui.value = ui.value.copy(showProgressBar = true)
            try {
                selectAddress(id, label)
            } catch (t: Throwable) {
                Timber.e(t)
                ui.value = ui.value.copy(hasSearchError = true, showManualButton = true)
            } finally {
                ui.value = ui.value.copy(showProgressBar = false)
            }
        }
    }

    private suspend fun selectAddress(id: String, label: String?) {
        val address = searchAddressRepository.getAddressDetails(id).await().toPartyAddress()
        ui.value = if (ui.value.isResidentialAddress) {
            ui.value.copy(residentialAddress = address, completedResidentialAddress = label)
        } else {
            ui.value.copy(postalAddress = address, completedPostalAddress = label)
        }.copy(selectedAddressId = id, addressScreenType = AddressStep.CONFIRM_ADDRESS, buttonEnabled = true)
    }

    /** The shown address is right: on to the postal address, or the step is done. */
    fun confirmAddress() {
        val state = ui.value
        if (state.isResidentialAddress && !state.samePostalAddressChecked) {
            ui.value = state.copy(
                isResidentialAddress = false,
                addressScreenType = AddressStep.LOOK_UP_ADDRESS,
                inputAddress = null,
                buttonEnabled = false
            )
        } else {
            onNextClick()
        }
    }

    fun onNextClick() {
        step.value = ProcessIdNavigation.MoveToNextStep
    }

    fun refreshSuggestions(samePostalAddress: Boolean) {
        ui.value = ui.value.copy(samePostalAddressChecked = samePostalAddress)
    }

    fun updateAddressToggle(samePostalAddress: Boolean) {
        refreshSuggestions(samePostalAddress)
    }

    fun onLookUpBack() {
        ui.value = ui.value.copy(addressScreenType = AddressStep.CONFIRM_ADDRESS, isResidentialAddress = true)
    }

    fun onManualBack() {
        ui.value = ui.value.copy(addressScreenType = AddressStep.LOOK_UP_ADDRESS)
    }

    fun showManualAddressScreen() {
        form.value = ManualAddressUiState(stateList = form.value.stateList)
        ui.value = ui.value.copy(addressScreenType = AddressStep.MANUAL_ADDRESS)
    }

    fun expandAddressStateDropDown(expand: Boolean) {
        form.value = form.value.copy(manualStateExpanded = expand)
    }

    /** One field of the manual address changed: it is checked, and the button is on once all four are valid. */
    fun updateManualAddress(type: AddressType, value: String) {
        val f = form.value
        val updated = when (type) {
            AddressType.MANUAL_ADDRESS -> f.copy(manualAddress = value, manualAddressError = PoBoxRejectingValidator().validate(value).firstErrorMessage())
            AddressType.MANUAL_SUBURB -> f.copy(manualSuburb = value, manualSuburbError = FreeTextValidator().validate(value).firstErrorMessage())
            AddressType.MANUAL_STATE -> f.copy(manualState = value, manualStateError = f.stateList?.none { it.second == value } ?: false, manualStateExpanded = false)
            AddressType.MANUAL_POSTCODE -> f.copy(manualPostcode = value, manualPostcodeError = PostCodeValidator().validate(value).firstErrorMessage())
        }
        form.value = updated.copy(
            buttonEnabled = !updated.manualAddress.isNullOrBlank() && updated.manualAddressError == null &&
                !updated.manualSuburb.isNullOrBlank() && updated.manualSuburbError == null &&
                !updated.manualState.isNullOrBlank() && !updated.manualStateError &&
                !updated.manualPostcode.isNullOrBlank() && updated.manualPostcodeError == null
        )
    }

    /** The manual address is used as the address being entered, and confirmed. */
    fun updateManualPartyAddress() {
        val f = form.value
        val address = PartyAddress(
            isManuallyEntered = true,
            line1 = f.manualAddress?.trim(),
            suburb = f.manualSuburb?.trim(),
            postcode = f.manualPostcode?.trim(),
            state = f.manualState
        )
        ui.value = if (ui.value.isResidentialAddress) ui.value.copy(residentialAddress = address) else ui.value.copy(postalAddress = address)
        confirmAddress()
    }

    private fun setSuggestions(suggestions: CollectionHolder<au.com.valrevan.repository.profile.model.AddressSuggestion>) {
        ui.value = if (ui.value.isResidentialAddress) {
            ui.value.copy(addressSuggestion = suggestions)
        } else {
            ui.value.copy(postalAddressSuggestion = suggestions)
        }
    }

    private companion object {
        const val MIN_QUERY_LENGTH = 3
    }
}
