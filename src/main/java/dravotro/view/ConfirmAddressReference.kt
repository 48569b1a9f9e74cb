/*
 * Used as the confirm callback; asks the search view model to confirm the address.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class ConfirmAddressReference(private val receiver: SearchAddressViewModel) :
    () -> Unit {
    override fun invoke() = receiver.confirmAddress()
}
