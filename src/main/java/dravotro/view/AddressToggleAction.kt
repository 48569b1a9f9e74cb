/*
 * Passes the Boolean from the confirm-address result callback to refreshSuggestions on the search
 * view model.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class AddressToggleAction(private val receiver: SearchAddressViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = receiver.refreshSuggestions(p1)
}
