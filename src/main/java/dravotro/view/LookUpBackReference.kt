/*
 * Used as the close callback; calls onLookUpBack on the search view model.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class LookUpBackReference(private val receiver: SearchAddressViewModel) : () -> Unit {
    override fun invoke() = receiver.onLookUpBack()
}
