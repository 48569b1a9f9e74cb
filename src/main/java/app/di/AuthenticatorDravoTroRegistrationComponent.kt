/*
 * Injects DravoTroRegistrationActivity and exposes four view models as properties:
 * MacIdPlusResultViewModel, VerificationViewModel, SearchAddressViewModel and ProcessIdViewModel.
 */
package app.di

import dravotro.view.DravoTroRegistrationActivity
import dravotro.viewmodel.MacIdPlusResultViewModel
import dravotro.viewmodel.ProcessIdViewModel
import dravotro.viewmodel.SearchAddressViewModel
import dravotro.viewmodel.VerificationViewModel

interface AuthenticatorDravoTroRegistrationComponent {
    fun inject(activity: DravoTroRegistrationActivity)
    val presenter: MacIdPlusResultViewModel
    val repository: VerificationViewModel
    val viewModel: SearchAddressViewModel
    val navigator: ProcessIdViewModel
}
