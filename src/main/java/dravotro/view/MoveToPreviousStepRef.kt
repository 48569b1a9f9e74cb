/*
 * Callback that forwards to the view model's onBackPressed.
 */
package dravotro.view

import dravotro.viewmodel.DravoTroViewModel

internal class MoveToPreviousStepRef(private val receiver: DravoTroViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBackPressed()
    }
}
