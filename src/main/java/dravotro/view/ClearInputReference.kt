/*
 * Used as the retry callback; calls onClearInputClicked on the search view model.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class ClearInputReference(private val receiver: SearchAddressViewModel) : () -> Unit {
    override fun invoke() = receiver.onClearInputClicked()
}
