/*
 * Resets the search view model's address lookup when invoked, taking no arguments.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class ScreenRefreshAction(private val searchViewModel: SearchAddressViewModel) :
    () -> Unit {
    override fun invoke() = searchViewModel.resetLookup()
}
