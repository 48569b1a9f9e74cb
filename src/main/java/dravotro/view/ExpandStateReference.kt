/*
 * Forwards the screen's manual toggle Boolean, through a private helper, to
 * expandAddressStateDropDown on the search view model, unchanged.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class ExpandStateReference(private val receiver: SearchAddressViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = onExpandStateChanged(p1)

    private fun onExpandStateChanged(expand: Boolean) {
        receiver.expandAddressStateDropDown(expand)
    }
}
