/*
 * Used for the same-postal-address callback; forwards the Boolean through a private helper to
 * updateAddressToggle on the search view model.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class UpdateAddressToggleReference(private val receiver: SearchAddressViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = onToggleChanged(p1)
    private fun onToggleChanged(toggle: Boolean) {
        receiver.updateAddressToggle(toggle)
    }
}
