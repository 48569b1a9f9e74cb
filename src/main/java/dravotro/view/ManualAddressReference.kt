/*
 * Used for the enter-manual callback; tells the search view model to show the manual address
 * screen.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class ManualAddressReference(private val receiver: SearchAddressViewModel) : () -> Unit {
    override fun invoke() = receiver.showManualAddressScreen()
}
