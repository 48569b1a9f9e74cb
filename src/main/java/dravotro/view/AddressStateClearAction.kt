package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

/**
 * Toolbar back callback; when not blocked, back handling is delegated to the activity's view
 * model.
 */
internal class AddressStateClearAction(
    private val searchViewModel: SearchAddressViewModel,
    private val activity: DravoTroRegistrationActivity
) :
    () -> Unit {
    override fun invoke() {
        // Back navigation is ignored while the progress bar is showing.
        when (searchViewModel.uiState.showProgressBar) {
            true -> Unit
            else -> activity.viewModel.onBackPressed()
        }
    }
}
