/*
 * Calls onNextClick on the search view model when invoked.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class NextClickReference(private val receiver: SearchAddressViewModel) : () -> Unit {
    override fun invoke() = receiver.onNextClick()
}
