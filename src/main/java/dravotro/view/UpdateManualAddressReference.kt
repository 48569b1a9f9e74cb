/*
 * Used for manual field changes. It forwards the AddressType and the new string value, in that
 * order and unchanged, through a private helper to updateManualAddress on the search view model.
 */
package dravotro.view

import app.screen.AddressType
import dravotro.viewmodel.SearchAddressViewModel

internal class UpdateManualAddressReference(private val receiver: SearchAddressViewModel) :
    (AddressType, String) -> Unit {
    override fun invoke(addressType: AddressType, value: String) =
        onManualAddressUpdated(addressType, value)

    private fun onManualAddressUpdated(type: AddressType, value: String) {
        receiver.updateManualAddress(type, value)
    }
}
