/*
 * Callback forwarding a next click to the address search view model.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

class NextClickAction(
    private val viewModel: SearchAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onNextClick()
    }
}
