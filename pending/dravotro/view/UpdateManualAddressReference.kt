package dravotro.view

import au.com.valrevan.dravotro.screen.ManualAddressType
import dravotro.viewmodel.SearchAddressViewModel

/**
 * Two-argument callback: which manual field changed and its new text, both passed unchanged to
 * updateManualAddress.
 */
internal class UpdateManualAddressReference(private val receiver: SearchAddressViewModel) :
    (ManualAddressType, String) -> Unit {
    override fun invoke(addressType: ManualAddressType, value: String) =
        onManualAddressUpdated(addressType, value)

    private fun onManualAddressUpdated(type: ManualAddressType, value: String) {
        receiver.updateManualAddress(type, value)
    }
}
