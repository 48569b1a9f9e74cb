package dravotro.view

import dravotro.viewmodel.DravoTroViewModel

/**
 * Forwards the boolean unchanged to the view model's no-other-names toggle.
 */
internal class ToggleAdditionalDetailsRef(private val receiver: DravoTroViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        toggleAdditionalDetailsInternal(p1)
    }
    private fun toggleAdditionalDetailsInternal(p1: Boolean) {
        receiver.setSelfieRequired(p1)
    }
}
