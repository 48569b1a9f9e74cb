/*
 * Callback that calls resetDetails on the given view model.
 */
package dravotro.view

import dravotro.viewmodel.DravoTroViewModel

internal class ResetDetailsRef(private val receiver: DravoTroViewModel) : () -> Unit {
    override fun invoke() {
        receiver.resetDetails()
    }
}
