/*
 * Renders the address search screen by passing the search view model's uiState and formState to
 * SearchAddressScreen. Each callback is wired to a small function object that forwards to the
 * search view model. Only the back callback also uses the activity.
 */
package dravotro.view

import androidx.compose.runtime.Composable
import app.screen.SearchAddressScreen
import dravotro.viewmodel.SearchAddressViewModel

internal class AddressScreenContent(
    private val searchViewModel: SearchAddressViewModel,
    private val activity: DravoTroRegistrationActivity
) {
    @Composable
    operator fun invoke() {
        // onConfirmAddressResult goes to AddressToggleAction, which calls refreshSuggestions.
        // onManualClick goes to ManualBackReference, and onManualBackClick goes to
        // UpdateManualPartyAddressReference.
        SearchAddressScreen(
            searchAddressUiState = searchViewModel.uiState,
            manualAddressUiState = searchViewModel.formState,
            onBackClick = AddressStateClearAction(searchViewModel, activity),
            onCloseClick = LookUpBackReference(searchViewModel),
            onManualClick = ManualBackReference(searchViewModel),
            onConfirmClick = ConfirmAddressReference(searchViewModel),
            onManualBackClick = UpdateManualPartyAddressReference(searchViewModel),
            onConfirmAddressResult = AddressToggleAction(searchViewModel),
            onSamePostalAddressChanged = UpdateAddressToggleReference(searchViewModel),
            onInputAddressChange = TextValueChangedReference(searchViewModel),
            onManualFieldChange = UpdateManualAddressReference(searchViewModel),
            onRetryClick = ClearInputReference(searchViewModel),
            onAddressSelected = AddressSelectedReference(searchViewModel),
            onEnterManualClick = ManualAddressReference(searchViewModel),
            onManualToggle = ExpandStateReference(searchViewModel)
        )
    }
}
