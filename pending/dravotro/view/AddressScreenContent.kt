package dravotro.view

import androidx.compose.runtime.Composable
import app.screen.IdDocumentType
import app.screen.SearchAddressScreen
import dravotro.viewmodel.SearchAddressViewModel

/**
 * Wires every address screen event to a view model callback object; this class holds no address
 * logic itself.
 */
internal class AddressScreenContent(
    private val searchViewModel: SearchAddressViewModel,
    private val activity: DravoTroRegistrationActivity
) :
    () -> Unit {
    @Composable
    override fun invoke() {
        // isDKO is true only when the chosen document type is a driver licence; every other type
        // passes false.
        SearchAddressScreen(
            pageState = searchViewModel.uiState,
            formState = searchViewModel.formState,
            onToolBarBack = AddressStateClearAction(searchViewModel, activity),
            onSearchBack = LookUpBackReference(searchViewModel),
            onScreenBack = ManualBackReference(searchViewModel),
            onConfirmAddress = ConfirmAddressReference(searchViewModel),
            onDialogDismiss = NextClickReference(searchViewModel),
            onConfirmManual = UpdateManualPartyAddressReference(searchViewModel),
            onSamePostal = AddressToggleAction(searchViewModel),
            onPostalBox = UpdateAddressToggleReference(searchViewModel),
            onQueryChange = TextValueChangedReference(searchViewModel),
            onFieldChange = UpdateManualAddressReference(searchViewModel),
            onQueryClear = ClearInputReference(searchViewModel),
            onResultSelect = AddressSelectedReference(searchViewModel),
            onManualEntry = ManualAddressReference(searchViewModel),
            onExpandState = ExpandStateReference(searchViewModel),
            isDKO = (activity.viewModel.formState.documentType == IdDocumentType.DRIVER_LICENCE)
        )
    }
}
