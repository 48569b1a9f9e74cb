/*
 * Used as the manual-back callback; calls updateManualPartyAddress on the search view model with
 * no arguments.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class UpdateManualPartyAddressReference(private val receiver: SearchAddressViewModel) :
    () -> Unit {
    override fun invoke() = receiver.updateManualPartyAddress()

}
