package dravotro.view

import dravotro.viewmodel.DravoTroViewModel

/**
 * Passes the requested expanded flag straight to the view model's state dropdown.
 */
internal class ExpandStateDropDownRef(private val receiver: DravoTroViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        expandStateDropDownInternal(p1)
    }
    private fun expandStateDropDownInternal(p1: Boolean) {
        receiver.setNameInvalid(p1)
    }
}
