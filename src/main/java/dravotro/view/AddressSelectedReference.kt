/*
 * Function object that forwards the selected address string unchanged to onAddressSelected on the
 * search view model.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class AddressSelectedReference(private val receiver: SearchAddressViewModel) :
    (String) -> Unit {
    override fun invoke(p1: String) = receiver.onAddressSelected(p1)
}
