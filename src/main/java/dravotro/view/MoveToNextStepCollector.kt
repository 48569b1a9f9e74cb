/*
 * Handles one pending navigation step from the search view model. LoadAddress seeds the lookup
 * with the scanned address and the state list from the activity's view model. MoveToNextStep hands
 * the chosen addresses to the activity's view model and goes back. Any other step does nothing.
 */
package dravotro.view

import dravotro.viewmodel.ProcessIdNavigation
import dravotro.viewmodel.SearchAddressViewModel

internal class MoveToNextStepCollector(
    private val searchViewModel: SearchAddressViewModel,
    private val activity: DravoTroRegistrationActivity
) {
    suspend fun collect() {
        // The pending step is read once and cleared before it is handled.
        val state = searchViewModel.stepState
        searchViewModel.clearStep()

        when (state) {
            ProcessIdNavigation.LoadAddress -> searchViewModel.setLookupResults(activity.viewModel.getFormState().scannedAddress, activity.viewModel.getStateList())
            ProcessIdNavigation.MoveToNextStep -> {
                // When samePostalAddressChecked is true, the postal address is passed as null, so
                // only the residential address is supplied.
                activity.viewModel.setAddresses(
                    searchViewModel.uiState.residentialAddress,
                    if (searchViewModel.uiState.samePostalAddressChecked) null else searchViewModel.uiState.postalAddress
                )
                activity.viewModel.onBack()
            }

            else -> Unit
        }

    }
}
