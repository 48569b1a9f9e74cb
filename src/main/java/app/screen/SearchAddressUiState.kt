/*
 * Holds the state of an address search screen as one immutable value: the residential and postal
 * addresses, their suggestion lists, the current step, and the error, progress and button flags.
 */
package app.screen

import au.com.valrevan.repository.profile.model.AddressSuggestion
import au.com.valrevan.repository.dravotro.model.PartyAddress
import au.com.valrevan.utils.CollectionHolder
import dravotro.view.ErrorType

/**
 * Every field has a default, so calling it with no arguments gives the starting state: the
 * same-postal box is ticked, the step is CONFIRM_ADDRESS, both suggestion lists are empty, there
 * is no error, and the button is disabled.
 */
data class SearchAddressUiState(
    val residentialAddress: PartyAddress? = null,
    val postalAddress: PartyAddress? = null,
    val completedResidentialAddress: String? = null,
    val completedPostalAddress: String? = null,
    val samePostalAddressChecked: Boolean = true,
    val addressScreenType: AddressStep = AddressStep.CONFIRM_ADDRESS,
    val addressSuggestion: CollectionHolder<AddressSuggestion> = CollectionHolder(listOf()),
    val isResidentialAddress: Boolean = true,
    val postalAddressSuggestion: CollectionHolder<AddressSuggestion> = CollectionHolder(listOf()),
    val inputAddress: String? = null,
    val isInitialSearch: Boolean = false,
    val isFirstSearchFromConfirmScreen: Boolean = false,
    val selectedAddressId: String? = null,
    val buttonEnabled: Boolean = false,
    val errorType: ErrorType = ErrorType.NONE,
    val hasSearchError: Boolean = false,
    val showProgressBar: Boolean = false,
    val showManualButton: Boolean = false
)
