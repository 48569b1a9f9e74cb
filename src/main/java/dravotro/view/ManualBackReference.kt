/*
 * Used as the manual callback; calls onManualBack on the search view model.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class ManualBackReference(private val receiver: SearchAddressViewModel) : () -> Unit {
    override fun invoke() = receiver.onManualBack()
}
